package me.taldenor.catharsis.features.gui.modifications.elements

import com.mojang.serialization.MapCodec
import net.minecraft.network.chat.Component

/**
 * Tells what clicking the element does; nothing for an element without an action.
 */
object InteractionWidgetTooltip : GuiWidgetTooltip {
    override val codec: MapCodec<InteractionWidgetTooltip> = MapCodec.unit(this)

    override fun getTooltip(element: GuiWidgetElement): List<Component>? =
        element.command?.let { listOf(Component.literal("Click to run /$it")) }
}
