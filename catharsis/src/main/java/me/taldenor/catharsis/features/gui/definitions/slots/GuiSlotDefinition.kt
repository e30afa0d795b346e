/*
 * Binds an identifier to a slot condition and tests slots and their stacks against that condition.
 */
package me.taldenor.catharsis.features.gui.definitions.slots

import net.minecraft.resources.Identifier
import net.minecraft.world.inventory.Slot
import net.minecraft.world.item.ItemStack

data class GuiSlotDefinition(
    val id: Identifier,
    val target: SlotCondition,
) {
    fun matches(slots: List<Slot>, slot: Int, stack: ItemStack): Boolean {
        // Slot -1 is rejected up front for index conditions; every other condition still receives
        // it.
        if (slot == -1 && target is SlotIndexCondition) {
            return false
        }
        return target.matches(slots, slot, stack)
    }
}
