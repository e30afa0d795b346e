// Stand-in for the game's RandomSource: a source of random ints.
package net.minecraft.util

fun interface RandomSource {
    fun nextInt(bound: Int): Int

    companion object {
        fun create(): RandomSource = java.util.Random().let { random -> RandomSource { random.nextInt(it) } }
    }
}
