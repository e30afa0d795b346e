/*
 * Combines block replacements into an ordered choice: definitions are tried in list order, and the
 * optional fallback is consulted only when every definition yields null. Completable is the
 * unbaked form and bakes into a SelectBlockReplacement, which then bakes through a caller-supplied
 * baker into SelectBlockReplacementSelector. Each stage keeps definition order and the fallback
 * slot, so selection order is the same at every stage.
 */
package me.taldenor.catharsis.features.blocks.replacements

import com.mojang.serialization.MapCodec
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

data class SelectBlockReplacement(val definitions: List<BlockReplacement>, val fallback: BlockReplacement?) : BlockReplacement {
    override fun listStates(): List<VirtualBlockStateDefinition> {
        // States from the definitions come first, then the fallback's; a null fallback adds
        // nothing, and duplicates are kept.
        return this.definitions.flatMap { it.listStates() } + (this.fallback?.listStates() ?: emptyList())
    }

    override fun <T> bake(baker: (BlockReplacement) -> BlockReplacementSelector<T>): BlockReplacementSelector<T> {
        // Every child gets the same baker, so nested selects bake recursively with their order
        // unchanged.
        return SelectBlockReplacementSelector(this.definitions.map { it.bake(baker) }, this.fallback?.bake(baker))
    }

    // The first definition that yields a state wins; the fallback is used when none does.
    override fun select(level: BlockAndTintGetter?, state: BlockState, pos: BlockPos, random: RandomSource): VirtualBlockStateDefinition? {
        for (definition in definitions) {
            val select = definition.select(level, state, pos, random)
            if (select != null) return select
        }
        return fallback?.select(level, state, pos, random)
    }

    data class Completable(val definitions: List<BlockReplacement.Completable>, val fallback: BlockReplacement.Completable?): BlockReplacement.Completable {
        override fun codec(): MapCodec<Completable> = CatharsisCodecs.getMapCodec()

        override fun virtualStates(): List<Identifier> {
            // listOfNotNull drops a missing fallback before flatten; for example, definitions
            // giving [a, b] and a null fallback yield [a, b].
            return listOfNotNull(
                definitions.flatMap { it.virtualStates() },
                fallback?.virtualStates(),
            ).flatten()
        }

        override fun bake(bakery: BlockReplacementBakery): SelectBlockReplacement {
            return SelectBlockReplacement(definitions.map { it.bake(bakery) }, fallback?.bake(bakery))
        }
    }

    data class SelectBlockReplacementSelector<T>(val definitions: List<BlockReplacementSelector<T>>, val fallback: BlockReplacementSelector<T>?) : BlockReplacementSelector<T> {
        override fun select(level: BlockAndTintGetter?, state: BlockState, pos: BlockPos, random: RandomSource): T? {
            // Stops at the first non-null result, so later selectors are not called; an empty list
            // goes straight to the fallback, and with no fallback the result is null.
            return definitions.firstNotNullOfOrNull { it.select(level, state, pos, random) }
                ?: fallback?.select(level, state, pos, random)
        }
    }
}
