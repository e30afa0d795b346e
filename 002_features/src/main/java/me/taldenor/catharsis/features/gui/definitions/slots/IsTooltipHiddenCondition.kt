package me.taldenor.catharsis.features.gui.definitions.slots

import com.mojang.serialization.MapCodec
import net.minecraft.class_1799
import net.minecraft.class_9334

data object IsTooltipHiddenCondition : SlotCondition {
    override val codec: MapCodec<IsTooltipHiddenCondition> = MapCodec.unit { IsTooltipHiddenCondition }

    override fun matches(slot: Int, stack: class_1799): Boolean {
        // When method_58694 returns null the stack never matches; otherwise comp_3600 on that
        // value decides.
        val tooltip = stack.method_58694(class_9334.field_56400) ?: return false
        return tooltip.comp_3600()
    }
}
