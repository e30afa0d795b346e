// Stand-in for the game's Block and Blocks: a block kind with one state, and the few kinds the mod uses.
package net.minecraft.world.level.block

import net.minecraft.world.level.block.state.BlockState

open class Block {
    private val defaultState = BlockState(this)

    fun defaultBlockState() = defaultState
}

object Blocks {
    @JvmField
    val AIR = Block()

    @JvmField
    val STONE = Block()

    @JvmField
    val DIRT = Block()
}
