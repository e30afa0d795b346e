/*
 * Registers tooltip kinds under identifiers and builds a codec that reads a kind identifier and
 * decodes the rest with its registered MapCodec; encoding uses each instance's codec property to
 * find the identifier.
 */
package me.taldenor.catharsis.features.gui.modifications.elements

import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import me.taldenor.catharsis.Catharsis
import me.taldenor.catharsis.generated.CatharsisCodecs
import net.minecraft.resources.Identifier
import net.minecraft.util.ExtraCodecs

object WidgetTooltips {

    /**
     * Entries are late-bound, so the init block can add them after CODEC has already been built
     * from this mapper.
     */
    val ID_MAPPER = ExtraCodecs.LateBoundIdMapper<Identifier, MapCodec<out GuiWidgetTooltip>>()

    /**
     * An unregistered identifier cannot be decoded, and an instance whose codec is not registered
     * here cannot be encoded.
     */
    val CODEC: Codec<GuiWidgetTooltip> = ID_MAPPER.codec(Identifier.CODEC).dispatch(GuiWidgetTooltip::codec) { it }

    init {
        this.ID_MAPPER.put(Catharsis.id("text"), CatharsisCodecs.getMapCodec<TextWidgetTooltip>())
        this.ID_MAPPER.put(Catharsis.id("slot"), CatharsisCodecs.getMapCodec<SlotWidgetTooltip>())
        this.ID_MAPPER.put(Catharsis.id("slot_id"), CatharsisCodecs.getMapCodec<SlotIdWidgetTooltip>())
        this.ID_MAPPER.put(Catharsis.id("id"), CatharsisCodecs.getMapCodec<SkyBlockIdWidgetTooltip>())
        // This is the only entry that takes its codec from the tooltip type itself instead of from
        // CatharsisCodecs.
        this.ID_MAPPER.put(Catharsis.id("interaction"), InteractionWidgetTooltip.codec)
    }
}
