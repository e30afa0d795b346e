// Stand-in for the game's Vec3: a point in the world.
package net.minecraft.world.phys

data class Vec3(val x: Double, val y: Double, val z: Double)
