// Stand-in for the game's Player.
package net.minecraft.world.entity.player

import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.level.Level

open class Player(level: Level) : LivingEntity(level)
