// Stand-in for the game's BlockAndTintGetter: something blocks can be read from.
package net.minecraft.client.renderer.block

import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.state.BlockState

interface BlockAndTintGetter {
    fun getBlockState(pos: BlockPos): BlockState
}
