/*
 * Describes an area that tests whether a block position lies inside it and may carry a debug
 * renderable. CODEC reads an id, looks up that subtype's map codec in ID_MAPPER, and encodes
 * through each instance's codec().
 */
package me.taldenor.catharsis.features.area

import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import me.taldenor.catharsis.Catharsis
import me.taldenor.catharsis.utils.types.boundingboxes.DebugRenderable
import net.minecraft.core.BlockPos
import net.minecraft.resources.Identifier
import net.minecraft.util.ExtraCodecs

interface AreaDefinition {
    fun codec(): MapCodec<out AreaDefinition>
    val renderable: DebugRenderable?
    fun contains(blockPos: BlockPos): Boolean

    companion object {
        val ID_MAPPER = ExtraCodecs.LateBoundIdMapper<Identifier, MapCodec<out AreaDefinition>>()
        val CODEC: Codec<AreaDefinition> = ID_MAPPER.codec(Identifier.CODEC).dispatch(AreaDefinition::codec) { it }

        /**
         * This runs once, when the companion initializes, so always_true is registered before
         * CODEC can be used.
         */
        init {
            ID_MAPPER.put(Catharsis.id("always_true"), AlwaysTrueDefinition.codec())
        }
    }
}
