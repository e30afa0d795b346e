// Stand-in for the game's ClientLevel: the client's world, its blocks kept in a map (air elsewhere).
package net.minecraft.client.multiplayer

import net.minecraft.core.BlockPos
import net.minecraft.world.level.Level
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.state.BlockState

class ClientLevel : Level() {
    private val blocks = HashMap<BlockPos, BlockState>()

    fun getBlockState(pos: BlockPos) = blocks[pos] ?: Blocks.AIR.defaultBlockState()

    fun setBlock(pos: BlockPos, state: BlockState) {
        blocks[pos] = state
    }

    fun isEmptyBlock(pos: BlockPos) = getBlockState(pos).isAir
}
