package me.taldenor.catharsis.features.gui.definitions.slots

import me.taldenor.catharsis.generated.CatharsisCodecs
import net.minecraft.class_1799

data class SlotAllCondition(val conditions: List<SlotCondition>) : SlotCondition {
    constructor(vararg conditions: SlotCondition) : this(listOf(*conditions))
    override val codec = CatharsisCodecs.getMapCodec<SlotAllCondition>()
    /**
     * Stops at the first false result; an empty list matches every stack.
     */
    override fun matches(slot: Int, stack: class_1799): Boolean = conditions.all { it.matches(slot, stack) }
}
