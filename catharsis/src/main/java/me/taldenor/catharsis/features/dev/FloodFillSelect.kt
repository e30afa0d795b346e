/*
 * Flood-fills the client level from a start position, gathering connected blocks of the given
 * types. The blocks must stay within range of the start and between bottom and top, and must pass
 * the optional covered and exposed checks. Both dispatch methods build a Fill with these settings
 * and replace selection with their result. Neither does anything while no level is loaded. A walk
 * is breadth-first, and walks share one visited set, so a position joins at most one region.
 */
package me.taldenor.catharsis.features.dev

import kotlin.math.abs
import kotlin.math.max
import net.minecraft.client.Minecraft
import net.minecraft.client.multiplayer.ClientLevel
import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.Block

/**
 * Selects the regions of the client level made of the given blocks, flooding from the start block.
 */
object FloodFillSelect {
    enum class FloodFillFlags {
        AUTO_DISPATCH,
    }

    /**
     * The regions of the last selection.
     */
    var selection: List<Set<BlockPos>> = emptyList()
        private set

    /**
     * Selects only the region connected to the start block. If the start block is rejected, the
     * selection is a single empty set.
     */
    fun dispatchSingle(
        blocks: List<Block>,
        startBlock: BlockPos,
        range: Int,
        includeDiagonals: Boolean,
        mustBeCovered: Boolean,
        mustBeExposed: Boolean,
        top: Int,
        bottom: Int,
        flags: Map<FloodFillFlags, Any>,
    ) {
        val fill = Fill(Minecraft.getInstance().level ?: return, blocks, startBlock, range, includeDiagonals, mustBeCovered, mustBeExposed, top, bottom)
        selection = listOf(fill.region(startBlock, mutableSetOf()))
    }

    /**
     * Every separate region within range of the start block.
     */
    fun dispatchMultiple(
        blocks: List<Block>,
        startBlock: BlockPos,
        range: Int,
        includeDiagonals: Boolean,
        mustBeCovered: Boolean,
        mustBeExposed: Boolean,
        top: Int,
        bottom: Int,
        flags: Map<FloodFillFlags, Any>,
    ) {
        val fill = Fill(Minecraft.getInstance().level ?: return, blocks, startBlock, range, includeDiagonals, mustBeCovered, mustBeExposed, top, bottom)
        val visited = mutableSetOf<BlockPos>()
        val regions = mutableListOf<Set<BlockPos>>()
        // Every position in the cube is tried as a seed. A seed already visited by an earlier walk
        // gives an empty set, which is dropped. For example, range 2 tries 5×5×5 = 125 seeds.
        for (x in -range..range) for (y in -range..range) for (z in -range..range) {
            val region = fill.region(startBlock.offset(x, y, z), visited)
            if (region.isNotEmpty()) regions += region
        }
        selection = regions
    }

    /**
     * Holds one fill's settings. Range is measured as the largest axis distance from start, so
     * with range 2 a region stays inside a 5×5×5 cube centred on start.
     */
    private class Fill(
        val level: ClientLevel,
        val blocks: List<Block>,
        val start: BlockPos,
        val range: Int,
        val includeDiagonals: Boolean,
        val mustBeCovered: Boolean,
        val mustBeExposed: Boolean,
        val top: Int,
        val bottom: Int,
    ) {
        /**
         * A position is marked visited when it is dequeued, before it is checked. A rejected
         * position is therefore never examined again, in this walk or in later ones that share the
         * set.
         */
        fun region(from: BlockPos, visited: MutableSet<BlockPos>): Set<BlockPos> {
            val region = mutableSetOf<BlockPos>()
            val queue = ArrayDeque(listOf(from))
            while (queue.isNotEmpty()) {
                val pos = queue.removeFirst()
                if (!visited.add(pos) || !accepts(pos)) continue
                region += pos
                // Neighbours are enqueued unchecked. accepts filters them when they are dequeued,
                // and visited skips the duplicates.
                queue += neighbours(pos, includeDiagonals)
            }
            return region
        }

        // A covered block has a block above it; an exposed one has air on at least one face.
        private fun accepts(pos: BlockPos): Boolean =
            max(abs(pos.x - start.x), max(abs(pos.y - start.y), abs(pos.z - start.z))) <= range &&
                pos.y in bottom..top &&
                level.getBlockState(pos).block in blocks &&
                (!mustBeCovered || !level.isEmptyBlock(pos.above())) &&
                (!mustBeExposed || neighbours(pos, false).any(level::isEmptyBlock))

        /**
         * Offsets in the 3×3×3 cube with Manhattan length 1 give the 6 face neighbours. Allowing
         * lengths up to 3 adds the 12 edge and 8 corner neighbours, 26 in all.
         */
        private fun neighbours(pos: BlockPos, diagonals: Boolean): List<BlockPos> =
            (-1..1).flatMap { x -> (-1..1).flatMap { y -> (-1..1).map { z -> Triple(x, y, z) } } }
                .filter { (x, y, z) -> abs(x) + abs(y) + abs(z) in 1..(if (diagonals) 3 else 1) }
                .map { (x, y, z) -> pos.offset(x, y, z) }
    }
}
