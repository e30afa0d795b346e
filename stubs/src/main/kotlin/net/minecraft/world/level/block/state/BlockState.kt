// Stand-in for the game's BlockState: a state of a block (here each block has one).
package net.minecraft.world.level.block.state

import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks

class BlockState(val block: Block) {
    val isAir get() = block == Blocks.AIR
}
