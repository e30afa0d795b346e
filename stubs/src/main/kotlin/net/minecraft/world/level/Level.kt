// Stand-in for the game's Level: a world whose blocks can be read.
package net.minecraft.world.level

import net.minecraft.core.BlockPos
import net.minecraft.world.level.block.state.BlockState

abstract class Level {
    abstract fun getBlockState(pos: BlockPos): BlockState
}
