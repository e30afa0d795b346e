/*
 * Picks a block replacement by which loaded area holds the block position. Completable is baked
 * through a bakery into PerAreaBlockReplacement, which can then be baked into a
 * PerAreaBlockReplacementSelector keyed by the same area identifiers. Both select methods walk
 * their map in iteration order and return the first non-null result from an entry whose area is
 * loaded and contains the position, or null if none does.
 */
package me.taldenor.catharsis.features.blocks.replacements

import com.mojang.serialization.MapCodec
import me.taldenor.catharsis.features.area.Areas
import me.taldenor.catharsis.features.blocks.BlockReplacement
import me.taldenor.catharsis.features.blocks.BlockReplacementBakery
import me.taldenor.catharsis.features.blocks.BlockReplacementSelector
import me.taldenor.catharsis.features.blocks.VirtualBlockStateDefinition
import me.taldenor.catharsis.generated.CatharsisCodecs
import net.minecraft.client.renderer.block.BlockAndTintGetter
import net.minecraft.core.BlockPos
import net.minecraft.resources.Identifier
import net.minecraft.util.RandomSource
import net.minecraft.world.level.block.state.BlockState

data class PerAreaBlockReplacement(
    val values: Map<Identifier, BlockReplacement>,
) : BlockReplacement {
    /**
     * Lists the states of every area's replacement, whether or not that area is currently loaded.
     */
    override fun listStates(): List<VirtualBlockStateDefinition> = values.values.flatMap(BlockReplacement::listStates)

    // First non-null result from a replacement whose loaded area contains the position
    override fun select(level: BlockAndTintGetter?, state: BlockState, pos: BlockPos, random: RandomSource): VirtualBlockStateDefinition? {
        for (entry in values) {
            // A key missing from Areas.loadedAreas gives null, so the == true check skips that
            // entry; a matching area whose replacement selects null also falls through to the next
            // entry.
            entry.value.takeIf { Areas.loadedAreas[entry.key]?.contains(pos) == true }?.select(level, state, pos, random)?.let {
                return it
            }
        }
        return null
    }

    override fun <T> bake(baker: (BlockReplacement) -> BlockReplacementSelector<T>): BlockReplacementSelector<T> {
        // The keys are kept, so the baked selector does the same area lookup each time it selects.
        return PerAreaBlockReplacementSelector(values.mapValues { it.value.bake(baker) })
    }

    data class PerAreaBlockReplacementSelector<T>(val values: Map<Identifier, BlockReplacementSelector<T>>) : BlockReplacementSelector<T> {
        override fun select(level: BlockAndTintGetter?, state: BlockState, pos: BlockPos, random: RandomSource): T? {
            for (entry in values) {
                entry.value.takeIf { Areas.loadedAreas[entry.key]?.contains(pos) == true }?.select(level, state, pos, random)?.let {
                    return it
                }
            }
            return null
        }
    }

    data class Completable(val values: Map<Identifier, BlockReplacement.Completable>) : BlockReplacement.Completable {
        /**
         * Collects the virtual states of all areas into one flat list.
         */
        override fun virtualStates(): List<Identifier> = values.values.flatMap(BlockReplacement.Completable::virtualStates)
        override fun bake(bakery: BlockReplacementBakery): BlockReplacement {
            return PerAreaBlockReplacement(values.mapValues { it.value.bake(bakery) })
        }

        override fun codec(): MapCodec<Completable> = CatharsisCodecs.getMapCodec<Completable>()
    }
}
