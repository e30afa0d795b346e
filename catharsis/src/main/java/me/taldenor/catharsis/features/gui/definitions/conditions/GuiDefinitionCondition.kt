/*
 * A check that a container screen and its slots must pass. CODEC reads an id, finds that
 * condition's map codec in ID_MAPPER and encodes through each instance's codec.
 */
package me.taldenor.catharsis.features.gui.definitions.conditions

import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import me.taldenor.catharsis.Catharsis
import me.taldenor.catharsis.generated.CatharsisCodecs
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen
import net.minecraft.resources.Identifier
import net.minecraft.util.ExtraCodecs
import net.minecraft.world.inventory.Slot

interface GuiDefinitionCondition {
    val codec: MapCodec<out GuiDefinitionCondition>

    /**
     * Conditions are checked cheapest first.
     */
    val cost: Int
        get() = 1

    fun matches(slots: List<Slot>, screen: AbstractContainerScreen<*>): Boolean

    companion object {
        val ID_MAPPER = ExtraCodecs.LateBoundIdMapper<Identifier, MapCodec<out GuiDefinitionCondition>>()
        val CODEC: Codec<GuiDefinitionCondition> = ID_MAPPER.codec(Identifier.CODEC).dispatch(GuiDefinitionCondition::codec) { it }

        /**
         * Property initializers and this block run together when the companion initializes, so
         * title and type are registered before CODEC can decode anything.
         */
        init {
            ID_MAPPER.put(Catharsis.id("title"), CatharsisCodecs.getMapCodec<GuiDefinitionTitleCondition>())
            ID_MAPPER.put(Catharsis.id("type"), CatharsisCodecs.getMapCodec<GuiDefinitionTypeCondition>())
        }
    }
}
