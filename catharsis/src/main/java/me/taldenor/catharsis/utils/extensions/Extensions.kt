package me.taldenor.catharsis.utils.extensions

import net.minecraft.core.BlockPos
import net.minecraft.world.phys.Vec3

@Suppress("UNCHECKED_CAST")
fun <T> Any?.unsafeCast(): T = this as T

/**
 * The block that holds the point.
 */
fun Vec3.toBlockPos(): BlockPos = BlockPos.containing(x, y, z)
