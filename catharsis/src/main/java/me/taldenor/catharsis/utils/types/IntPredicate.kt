/*
 * Integer predicates that match an inclusive range or an explicit set, and can also be iterated
 * over their members. Their codec tries the range form before a compact list of ints.
 */
package me.taldenor.catharsis.utils.types

import com.mojang.datafixers.util.Either
import com.mojang.serialization.Codec
import it.unimi.dsi.fastutil.ints.IntArraySet
import it.unimi.dsi.fastutil.ints.IntSet
import it.unimi.dsi.fastutil.ints.IntSets
import me.taldenor.catharsis.generated.CatharsisCodecs
import net.minecraft.util.ExtraCodecs

sealed interface IntPredicate {
    operator fun contains(value: Int): Boolean
    /**
     * Enables for-loops over every matching value.
     */
    operator fun iterator(): IntIterator

    data class Range(val min: Int, val max: Int) : IntPredicate {
        /**
         * Yields min through max inclusive; Range(3, 1) yields nothing.
         */
        override fun iterator(): IntIterator = (min..max).iterator()
        override fun contains(value: Int) = value <= max && min <= value
    }

    data class Set(val set: IntSet) : IntPredicate {
        /**
         * Iterates over an array snapshot of the set.
         */
        override fun iterator(): IntIterator = set.toIntArray().iterator()
        override fun contains(value: Int) = value in set
    }

    companion object {
        /**
         * Duplicate ints in the decoded list collapse into one set entry.
         */
        private val setCodec: Codec<Set> = ExtraCodecs.compactListCodec(Codec.INT).xmap({ Set(IntSets.unmodifiable(IntArraySet(it))) }, { it.set.toList() })
        /**
         * Decoding returns whichever alternative succeeded; encoding chooses left or right by
         * concrete subtype.
         */
        val CODEC: Codec<IntPredicate> = Codec.either(CatharsisCodecs.getCodec<Range>(), setCodec).xmap(Either<Range, Set>::unwrap) {
            when (it) {
                is Range -> Either.left(it)
                is Set -> Either.right(it)
            }
        }
    }
}
