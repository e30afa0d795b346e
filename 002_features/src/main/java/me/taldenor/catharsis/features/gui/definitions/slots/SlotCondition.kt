package me.taldenor.catharsis.features.gui.definitions.slots

import com.mojang.serialization.MapCodec
import net.minecraft.class_1799

/**
 * SlotAllCondition and SlotAnyCondition nest these, passing slot and stack through unchanged.
 */
interface SlotCondition {
    fun matches(slot: Int, stack: class_1799): Boolean

    val codec: MapCodec<out SlotCondition>
}
