package me.taldenor.catharsis.features.blocks.replacements

import com.mojang.serialization.MapCodec
import me.taldenor.catharsis.features.area.Areas
import me.taldenor.catharsis.features.blocks.BlockReplacement
import me.taldenor.catharsis.features.blocks.BlockReplacementBakery
import me.taldenor.catharsis.features.blocks.BlockReplacementSelector
import me.taldenor.catharsis.features.blocks.VirtualBlockStateDefinition
import me.taldenor.catharsis.generated.CatharsisCodecs
import me.taldenor.ktcodecs.GenerateCodec
import net.minecraft.class_1920
import net.minecraft.class_2338
import net.minecraft.class_2680
import net.minecraft.class_2960
import net.minecraft.class_5819

data class PerAreaBlockReplacement(
    val values: Map<class_2960, BlockReplacement>,
) : BlockReplacement {
    /**
     * States from all areas are concatenated, and duplicates are kept.
     */
    override fun listStates(): List<VirtualBlockStateDefinition> = values.values.flatMap { it.listStates() }

    // The first replacement whose loaded area contains the position and yields a state wins
    override fun select(
        level: class_1920?,
        state: class_2680,
        pos: class_2338,
        random: class_5819,
    ): VirtualBlockStateDefinition? = values.entries.firstNotNullOfOrNull { (it, replacment) ->
        val definition = Areas.loadedAreas[it]
        // Areas that are not loaded give a null definition and are skipped. A nested replacement
        // that returns null also falls through to the next area.
        if (definition?.contains(pos) == true) {
            replacment.select(level, state, pos, random)
        } else {
            null
        }
    }

    /**
     * mapValues keeps the entry order, so the baked selector checks areas in the same priority
     * order as select.
     */
    override fun <T> bake(baker: (BlockReplacement) -> BlockReplacementSelector<T>): BlockReplacementSelector<T> = PerAreaBlockReplacementSelector(values.mapValues { it.value.bake(baker) })

    @GenerateCodec
    data class Completable(val values: Map<class_2960, BlockReplacement.Completable>) : BlockReplacement.Completable {
        override val codec: MapCodec<Completable> = CatharsisCodecs.getMapCodec()

        override fun virtualStates(): List<class_2960> = values.values.flatMap { it.virtualStates() }

        override fun bake(bakery: BlockReplacementBakery): BlockReplacement = PerAreaBlockReplacement(values.mapValues { it.value.bake(bakery) })
    }

    data class PerAreaBlockReplacementSelector<T>(val values: Map<class_2960, BlockReplacementSelector<T>>) : BlockReplacementSelector<T> {
        override fun select(
            level: class_1920?,
            state: class_2680,
            pos: class_2338,
            random: class_5819,
        ): T? = values.entries.firstNotNullOfOrNull { (it, replacment) ->
            val definition = Areas.loadedAreas[it]
            // The area is looked up on every call, so areas that load or unload after baking take
            // effect without rebaking.
            if (definition?.contains(pos) == true) {
                replacment.select(level, state, pos, random)
            } else {
                null
            }
        }
    }
}
