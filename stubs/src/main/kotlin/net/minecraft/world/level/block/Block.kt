// Stand-in for the game's Block and Blocks: a block kind with one state, and the few kinds the mod uses.
package net.minecraft.world.level.block

import net.minecraft.resources.Identifier
import net.minecraft.world.level.block.state.BlockState

open class Block(val id: Identifier) {
    private val defaultState = BlockState(this)

    fun defaultBlockState() = defaultState
}

object Blocks {
    @JvmField
    val AIR = block("air")

    @JvmField
    val STONE = block("stone")

    @JvmField
    val DIRT = block("dirt")

    @JvmField
    val GRASS_BLOCK = block("grass_block")

    @JvmField
    val GLASS = block("glass")

    private fun block(name: String) = Block(Identifier.withDefaultNamespace(name))
}
