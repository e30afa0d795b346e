/*
 * Matches stacks whose tooltip display component marks the tooltip as hidden; stacks without that
 * component never match.
 */
package me.taldenor.catharsis.features.gui.definitions.slots

import com.mojang.serialization.MapCodec
import net.minecraft.core.component.DataComponents
import net.minecraft.world.inventory.Slot
import net.minecraft.world.item.ItemStack

data object IsTooltipHiddenCondition : SlotCondition {
    /**
     * A unit codec writes no fields and always decodes to this singleton.
     */
    override val codec: MapCodec<IsTooltipHiddenCondition> = MapCodec.unit { IsTooltipHiddenCondition }

    override fun matches(slots: List<Slot>, slot: Int, stack: ItemStack): Boolean = stack.get(DataComponents.TOOLTIP_DISPLAY)?.hideTooltip() ?: false
}
