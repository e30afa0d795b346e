/*
 * The leaf of the replacement tree wraps one virtual state, lists only that state and selects it
 * for every block, whatever the level, state, position or random. Its Completable stores the id
 * read from the pack and resolves it through the bakery.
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

/**
 * The leaf: always the one virtual state it names.
 */
data class VirtualBlockReplacement(val definition: VirtualBlockStateDefinition) : BlockReplacement {
    override fun listStates(): List<VirtualBlockStateDefinition> = listOf(definition)

    override fun select(level: BlockAndTintGetter?, state: BlockState, pos: BlockPos, random: RandomSource) = definition

    /**
     * A leaf hands itself to the baker, so the baker alone decides what each virtual state
     * becomes.
     */
    override fun <T> bake(baker: (BlockReplacement) -> BlockReplacementSelector<T>): BlockReplacementSelector<T> = baker(this)

    data class Completable(val state: Identifier) : BlockReplacement.Completable {
        override fun codec(): MapCodec<Completable> = CatharsisCodecs.getMapCodec()
        override fun virtualStates(): List<Identifier> = listOf(state)
        // Throws if the bakery has no state with this id.
        override fun bake(bakery: BlockReplacementBakery) = VirtualBlockReplacement(bakery.getVirtualState(state))
    }
}
