/*
 * Defines block replacements as a tree that picks a virtual block state for a block at a position.
 * Packs are read into Completable nodes, which name virtual states by id. Completable.bake
 * resolves those ids through a bakery into BlockReplacement nodes, and bake(baker) then turns that
 * tree into selectors of any result type. Completable.CODEC reads an id, finds that kind's map
 * codec in ID_MAPPER, and encodes through each node's codec(); select, per_area and virtual are
 * registered when the companion initializes.
 */
package me.taldenor.catharsis.features.blocks

import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import me.taldenor.catharsis.Catharsis
import me.taldenor.catharsis.features.blocks.replacements.PerAreaBlockReplacement
import me.taldenor.catharsis.features.blocks.replacements.SelectBlockReplacement
import me.taldenor.catharsis.features.blocks.replacements.VirtualBlockReplacement
import me.taldenor.catharsis.generated.CatharsisCodecs
import net.minecraft.client.renderer.block.BlockAndTintGetter
import net.minecraft.core.BlockPos
import net.minecraft.resources.Identifier
import net.minecraft.util.ExtraCodecs
import net.minecraft.util.RandomSource
import net.minecraft.world.level.block.state.BlockState

interface BlockReplacement {
    /**
     * Every state this node can yield, its children's included; a state named twice in the tree
     * appears twice.
     */
    fun listStates(): List<VirtualBlockStateDefinition>
    /**
     * Null means this node gives no replacement for the block.
     */
    fun select(level: BlockAndTintGetter?, state: BlockState, pos: BlockPos, random: RandomSource): VirtualBlockStateDefinition?

    /**
     * The baker turns each leaf into a selector; the others bake their children and keep their rules.
     */
    fun <T> bake(baker: (BlockReplacement) -> BlockReplacementSelector<T>): BlockReplacementSelector<T>

    /**
     * A replacement as read from a pack, naming virtual states by id until a bakery gives them.
     */
    interface Completable {
        fun codec(): MapCodec<out Completable>
        // The ids that this node and its children name, each of which the bakery must know for
        // bake to succeed.
        fun virtualStates(): List<Identifier>
        // For a virtual leaf, an id the bakery lacks makes the bakery throw
        // IllegalArgumentException.
        fun bake(bakery: BlockReplacementBakery): BlockReplacement

        companion object {
            val ID_MAPPER = ExtraCodecs.LateBoundIdMapper<Identifier, MapCodec<out Completable>>()
            val CODEC: Codec<Completable> = ID_MAPPER.codec(Identifier.CODEC).dispatch(Completable::codec) { it }

            init {
                ID_MAPPER.put(Catharsis.id("select"), CatharsisCodecs.getMapCodec<SelectBlockReplacement.Completable>())
                ID_MAPPER.put(Catharsis.id("per_area"), CatharsisCodecs.getMapCodec<PerAreaBlockReplacement.Completable>())
                ID_MAPPER.put(Catharsis.id("virtual"), CatharsisCodecs.getMapCodec<VirtualBlockReplacement.Completable>())
            }
        }
    }
}
