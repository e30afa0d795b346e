package me.taldenor.catharsis.features.gui.modifications.elements

import com.mojang.serialization.MapCodec
import net.minecraft.network.chat.Component
import net.minecraft.world.item.Item
import net.minecraft.world.item.TooltipFlag
import tech.evberio.skyblockapi.helpers.McScreen

interface GuiWidgetTooltip {
    val codec: MapCodec<out GuiWidgetTooltip>
    fun getTooltip(element: GuiWidgetElement): List<Component>?
}

/**
 * The tooltip lines of the item in the open menu's slot with that index; null without such a slot.
 */
fun getSlotTooltip(index: Int): List<Component>? = McScreen.asMenu?.menu?.slots?.firstOrNull { it.index == index }
    ?.item?.getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL)
