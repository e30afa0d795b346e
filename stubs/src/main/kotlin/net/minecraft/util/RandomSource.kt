// Stand-in for the game's RandomSource (a source of random numbers): only created and passed around here.
package net.minecraft.util

interface RandomSource {
    companion object {
        fun create(): RandomSource = object : RandomSource {}
    }
}
