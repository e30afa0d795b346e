/*
 * Evaluates an inner condition on a neighbouring slot, located by adding a fixed offset to the
 * current slot index.
 */
package me.taldenor.catharsis.features.gui.definitions.slots

import com.mojang.serialization.MapCodec
import me.taldenor.catharsis.features.imc.ImcHandler
import me.taldenor.catharsis.generated.CatharsisCodecs
import net.minecraft.world.inventory.Slot
import net.minecraft.world.item.ItemStack

data class RelativeSlotCondition(
    val offset: Int,
    val condition: SlotCondition,
) : SlotCondition {

    override val codec: MapCodec<out SlotCondition> = CatharsisCodecs.getMapCodec<RelativeSlotCondition>()

    override fun matches(slots: List<Slot>, slot: Int, stack: ItemStack): Boolean {
        // The match fails if no slot has that index or ImcHandler reports its item disabled; for
        // example, slot 10 with offset -9 tests slot 1.
        val movedSlot = slots.firstOrNull { it.index == slot + offset }?.takeIf { !ImcHandler.isDisabled(it.item) } ?: return false

        return condition.matches(slots, movedSlot.index, movedSlot.item)
    }
}
