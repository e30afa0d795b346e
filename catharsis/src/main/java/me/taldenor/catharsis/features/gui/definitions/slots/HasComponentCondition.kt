/*
 * Matches any slot whose item stack carries the given data component type, ignoring the slot list
 * and slot number.
 */
package me.taldenor.catharsis.features.gui.definitions.slots

import com.mojang.serialization.MapCodec
import me.taldenor.catharsis.generated.CatharsisCodecs
import net.minecraft.core.component.DataComponentType
import net.minecraft.world.inventory.Slot
import net.minecraft.world.item.ItemStack

data class HasComponentCondition(
    val component: DataComponentType<*>
) : SlotCondition {
    /**
     * The MapCodec type argument is inferred from the declared property type.
     */
    override val codec: MapCodec<HasComponentCondition> = CatharsisCodecs.getMapCodec()
    override fun matches(slots: List<Slot>, slot: Int, stack: ItemStack) = stack.has(component)
}
