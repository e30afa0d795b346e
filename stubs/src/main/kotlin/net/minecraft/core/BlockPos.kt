// Stand-in for the game's BlockPos: the integer position of a block.
package net.minecraft.core

import net.minecraft.util.Mth

data class BlockPos(val x: Int, val y: Int, val z: Int) {
    fun offset(dx: Int, dy: Int, dz: Int) = BlockPos(x + dx, y + dy, z + dz)

    fun above() = offset(0, 1, 0)

    companion object {
        @JvmStatic
        fun containing(x: Double, y: Double, z: Double) = BlockPos(Mth.floor(x), Mth.floor(y), Mth.floor(z))
    }
}
