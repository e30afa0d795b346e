/*
 * Gives a tooltip for a slot index that is fixed in data rather than looked up when the tooltip is
 * requested.
 */
package me.taldenor.catharsis.features.gui.modifications.elements

import com.mojang.serialization.MapCodec
import me.taldenor.catharsis.generated.CatharsisCodecs
import net.minecraft.network.chat.Component

data class SlotWidgetTooltip(val slot: Int) : GuiWidgetTooltip {
    override val codec: MapCodec<SlotWidgetTooltip> = CatharsisCodecs.getMapCodec()

    /**
     * The element argument is ignored, and the stored index goes to getSlotTooltip as it is.
     */
    override fun getTooltip(element: GuiWidgetElement): List<Component>? = getSlotTooltip(this.slot)
}
