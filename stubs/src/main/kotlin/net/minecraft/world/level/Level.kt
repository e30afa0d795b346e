// Stand-in for the game's Level: the world an entity is in.
package net.minecraft.world.level

abstract class Level
