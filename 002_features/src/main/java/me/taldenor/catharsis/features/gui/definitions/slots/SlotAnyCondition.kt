package me.taldenor.catharsis.features.gui.definitions.slots

import me.taldenor.catharsis.generated.CatharsisCodecs
import net.minecraft.class_1799

data class SlotAnyCondition(val conditions: List<SlotCondition>) : SlotCondition {
    constructor(vararg conditions: SlotCondition) : this(listOf(*conditions))
    override val codec = CatharsisCodecs.getMapCodec<SlotAnyCondition>()
    /**
     * Stops at the first true result; an empty list never matches anything.
     */
    override fun matches(slot: Int, stack: class_1799): Boolean = conditions.any { it.matches(slot, stack) }
}
