/*
 * Combines conditions with logical OR: evaluation stops at the first inner condition that matches,
 * and an empty list never matches.
 */
package me.taldenor.catharsis.features.gui.definitions.slots

import com.mojang.serialization.MapCodec
import me.taldenor.catharsis.generated.CatharsisCodecs
import net.minecraft.world.inventory.Slot
import net.minecraft.world.item.ItemStack

data class SlotAnyCondition(
    val conditions: List<SlotCondition>
) : SlotCondition {

    constructor(vararg conditions: SlotCondition) : this(listOf(*conditions))

    /**
     * sortedBy is stable, so equally cheap conditions keep their original relative order.
     */
    override fun optimize(): SlotCondition {
        // Cheapest conditions are checked first
        return SlotAnyCondition(
            conditions.map(SlotCondition::optimize)
                .sortedBy { it.cost }
        )
    }

    override val codec: MapCodec<SlotAnyCondition> = CatharsisCodecs.getMapCodec()

    override fun matches(
        slots: List<Slot>,
        slot: Int,
        stack: ItemStack
    ): Boolean = conditions.any { it.matches(slots, slot, stack) }

    /**
     * The children's costs plus one, so each nesting level adds one; for example, children costing
     * 2 and 3 give 6.
     */
    override val cost: Int = conditions.sumOf { it.cost } + 1
}
