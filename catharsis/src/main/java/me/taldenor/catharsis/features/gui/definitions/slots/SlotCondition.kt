/*
 * Defines a condition that tests an item stack at a slot index within a list of slots, and a codec
 * that reads and writes any such condition by an identifier key. The companion registers six
 * identifiers against map codecs when it is first initialized.
 */
package me.taldenor.catharsis.features.gui.definitions.slots

import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import me.taldenor.catharsis.Catharsis
import me.taldenor.catharsis.generated.CatharsisCodecs
import net.minecraft.resources.Identifier
import net.minecraft.util.ExtraCodecs
import net.minecraft.world.inventory.Slot
import net.minecraft.world.item.ItemStack

/**
 * SlotAllCondition and SlotAnyCondition nest these, passing slot and stack through unchanged.
 */
interface SlotCondition {
    fun matches(slots: List<Slot>, slot: Int, stack: ItemStack): Boolean

    val codec: MapCodec<out SlotCondition>

    val cost: Int
        get() = 1

    fun optimize(): SlotCondition = this

    companion object {
        val ID_MAPPER = ExtraCodecs.LateBoundIdMapper<Identifier, MapCodec<out SlotCondition>>()
        /**
         * Decoding reads the identifier and picks the registered map codec; encoding uses the
         * condition's own codec, so that codec must be registered in ID_MAPPER.
         */
        val CODEC: Codec<SlotCondition> = ID_MAPPER.codec(Identifier.CODEC).dispatch(SlotCondition::codec) { it }

        /**
         * Runs on first access to the companion, so the identifiers are registered before CODEC is
         * first used.
         */
        init {
            ID_MAPPER.put(Catharsis.id("all"), CatharsisCodecs.getMapCodec<SlotAllCondition>())
            ID_MAPPER.put(Catharsis.id("any"), CatharsisCodecs.getMapCodec<SlotAnyCondition>())
            ID_MAPPER.put(Catharsis.id("has_component"), CatharsisCodecs.getMapCodec<HasComponentCondition>())
            ID_MAPPER.put(Catharsis.id("tooltip_hidden"), IsTooltipHiddenCondition.codec)
            ID_MAPPER.put(Catharsis.id("relative"), CatharsisCodecs.getMapCodec<RelativeSlotCondition>())
            ID_MAPPER.put(Catharsis.id("index"), CatharsisCodecs.getMapCodec<SlotIndexCondition>())
        }
    }
}
