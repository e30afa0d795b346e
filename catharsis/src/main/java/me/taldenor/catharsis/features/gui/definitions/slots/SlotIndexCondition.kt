/*
 * Matches a slot by its index alone, through the IntPredicate's contains operator. The slot list
 * and the item stack are ignored.
 */
package me.taldenor.catharsis.features.gui.definitions.slots

import com.mojang.serialization.MapCodec
import me.taldenor.catharsis.generated.CatharsisCodecs
import me.taldenor.catharsis.utils.types.IntPredicate
import net.minecraft.world.inventory.Slot
import net.minecraft.world.item.ItemStack

data class SlotIndexCondition(val index: IntPredicate) : SlotCondition {
    override val codec: MapCodec<SlotIndexCondition> = CatharsisCodecs.getMapCodec()

    override fun matches(slots: List<Slot>, slot: Int, stack: ItemStack): Boolean = slot in index
}
