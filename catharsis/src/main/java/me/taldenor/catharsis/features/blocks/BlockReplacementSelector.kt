/*
 * A baked replacement that picks a T for a block at a position, or null. Because it is a fun
 * interface, a lambda can implement it.
 */
package me.taldenor.catharsis.features.blocks

import net.minecraft.client.renderer.block.BlockAndTintGetter
import net.minecraft.core.BlockPos
import net.minecraft.util.RandomSource
import net.minecraft.world.level.block.state.BlockState

fun interface BlockReplacementSelector<T> {
    fun select(level: BlockAndTintGetter?, state: BlockState, pos: BlockPos, random: RandomSource): T?
}
