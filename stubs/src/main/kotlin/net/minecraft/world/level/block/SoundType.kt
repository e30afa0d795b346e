// Stand-in for the game's SoundType: the sounds a block makes.
package net.minecraft.world.level.block

import net.minecraft.sounds.SoundEvent

class SoundType(
    volume: Float,
    pitch: Float,
    val breakSound: SoundEvent?,
    val stepSound: SoundEvent?,
    val placeSound: SoundEvent?,
    val hitSound: SoundEvent?,
    val fallSound: SoundEvent?,
)
