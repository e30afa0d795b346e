/*
 * Combines conditions with logical AND: every inner condition must match the same slot and stack,
 * and an empty list always matches.
 */
package me.taldenor.catharsis.features.gui.definitions.slots

import com.mojang.serialization.MapCodec
import me.taldenor.catharsis.generated.CatharsisCodecs
import net.minecraft.world.inventory.Slot
import net.minecraft.world.item.ItemStack

data class SlotAllCondition(
    val conditions: List<SlotCondition>,
) : SlotCondition {

    constructor(vararg conditions: SlotCondition) : this(listOf(*conditions))

    override fun optimize(): SlotCondition {
        // Optimises each child but keeps their order, so evaluation order stays as written.
        return SlotAllCondition(this.conditions.map(SlotCondition::optimize))
    }

    override val codec: MapCodec<SlotAllCondition> = CatharsisCodecs.getMapCodec()
    override fun matches(slots: List<Slot>, slot: Int, stack: ItemStack): Boolean {
        return conditions.all { it.matches(slots, slot, stack) }
    }

    /**
     * Cost is the children's costs plus one; for example, two children of cost 1 give 3.
     */
    override val cost: Int = conditions.sumOf { it.cost } + 1
}
