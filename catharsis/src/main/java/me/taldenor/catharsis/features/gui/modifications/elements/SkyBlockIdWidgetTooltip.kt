/*
 * Builds a tooltip from the item its SkyBlock id stands for and ignores the element it is shown
 * for. Each call converts the id to an item again. The hover name comes first when withName is
 * set, then the lore lines when withLore is set.
 */
package me.taldenor.catharsis.features.gui.modifications.elements

import com.mojang.serialization.MapCodec
import me.taldenor.catharsis.generated.CatharsisCodecs
import net.minecraft.core.component.DataComponents
import net.minecraft.network.chat.Component
import tech.evberio.skyblockapi.api.remote.api.SkyBlockId

/**
 * The name and the lore of the SkyBlock item with that id, each when asked for.
 */
data class SkyBlockIdWidgetTooltip(
    val id: SkyBlockId,
    val withName: Boolean = true,
    val withLore: Boolean = true,
) : GuiWidgetTooltip {
    override val codec: MapCodec<SkyBlockIdWidgetTooltip> = CatharsisCodecs.getMapCodec()

    override fun getTooltip(element: GuiWidgetElement): List<Component> {
        val item = id.toItem()
        // An item without lore adds nothing. With both flags off the list is empty, never null.
        return listOfNotNull(item.hoverName.takeIf { withName }) + (item.get(DataComponents.LORE)?.lines?.takeIf { withLore } ?: emptyList())
    }
}
