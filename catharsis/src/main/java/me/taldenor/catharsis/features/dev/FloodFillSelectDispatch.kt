/*
 * Routes a flood-fill request to FloodFillSelect's single or multiple dispatch, passing all
 * arguments through unchanged.
 */
package me.taldenor.catharsis.features.dev

import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.Block

internal fun dispatchFloodFill(
    map: Map<FloodFillSelect.FloodFillFlags, Any>,
    blocks: List<Block>,
    startBlock: BlockPos?,
    range: Int,
    includeDiagonals: Boolean,
    mustBeCovered: Boolean,
    mustBeExposed: Boolean,
    top: Int,
    bottom: Int,
) {
    when {
        // Only the key's presence counts, not its value; a null startBlock throws on either
        // branch.
        !map.containsKey(FloodFillSelect.FloodFillFlags.AUTO_DISPATCH) -> FloodFillSelect.dispatchSingle(blocks, startBlock!!, range, includeDiagonals, mustBeCovered, mustBeExposed, top, bottom, map)
        else -> FloodFillSelect.dispatchMultiple(blocks, startBlock!!, range, includeDiagonals, mustBeCovered, mustBeExposed, top, bottom, map)
    }
}
