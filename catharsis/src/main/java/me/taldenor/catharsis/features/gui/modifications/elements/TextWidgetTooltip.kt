/*
 * Supplies a tooltip of fixed text, worked out once from the configured components.
 */
package me.taldenor.catharsis.features.gui.modifications.elements

import com.mojang.serialization.MapCodec
import me.taldenor.catharsis.generated.CatharsisCodecs
import net.minecraft.network.chat.Component
import tech.evberio.skyblockapi.utils.text.TextUtils

data class TextWidgetTooltip(val text: List<Component>) : GuiWidgetTooltip {
    /**
     * Each component goes through TextUtils.splitLines and the results are joined in order, once
     * at construction, so every getTooltip call returns this same list.
     */
    private val splitText = this.text.flatMap(TextUtils::splitLines)
    override val codec: MapCodec<TextWidgetTooltip> = CatharsisCodecs.getMapCodec()

    override fun getTooltip(element: GuiWidgetElement): List<Component> = this.splitText
}
