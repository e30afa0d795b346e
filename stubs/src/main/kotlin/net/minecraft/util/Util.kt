// Stand-in for the game's Util: only memoize.
package net.minecraft.util

import java.util.function.Function

object Util {
    fun <T, R> memoize(function: Function<T, R>): Function<T, R> {
        val cache = HashMap<T, R>()
        return Function { cache.getOrPut(it) { function.apply(it) } }
    }
}
