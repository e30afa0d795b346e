// Stand-in for the game's SoundEvent: a sound named by its identifier.
package net.minecraft.sounds

import net.minecraft.resources.Identifier

data class SoundEvent(val location: Identifier)
