/*
 * Builds a tooltip by finding the open menu's first slot whose index GuiDefinitions.getSlot maps
 * to the configured identifier, then passing that slot's index to getSlotTooltip.
 */
package me.taldenor.catharsis.features.gui.modifications.elements

import com.mojang.serialization.MapCodec
import me.taldenor.catharsis.features.gui.definitions.GuiDefinitions
import me.taldenor.catharsis.generated.CatharsisCodecs
import net.minecraft.network.chat.Component
import net.minecraft.resources.Identifier
import net.minecraft.world.inventory.Slot
import tech.evberio.skyblockapi.helpers.McScreen

data class SlotIdWidgetTooltip(val slot: Identifier) : GuiWidgetTooltip {
    override val codec: MapCodec<SlotIdWidgetTooltip> = CatharsisCodecs.getMapCodec()

    // Renamed on the JVM so it doesn't clash with the getter of the slot property.
    @JvmName("getSlot_2")
    fun getSlot(): Slot? {
        // Each safe call gives null when there is no menu screen or no match; if several slots map
        // to the same identifier, only the first in slot order is used.
        return McScreen.asMenu?.menu?.slots?.firstOrNull { GuiDefinitions.getSlot(it.index) == this.slot }
    }

    override fun getTooltip(element: GuiWidgetElement): List<Component>? = getSlot()?.let { getSlotTooltip(it.index) }
}
