/*
 * Float predicates that match either an inclusive range or an explicit set of values. Their codec
 * tries the range form first and falls back to a compact list of floats.
 */
package me.taldenor.catharsis.utils.types

import com.mojang.datafixers.util.Either
import com.mojang.serialization.Codec
import it.unimi.dsi.fastutil.floats.FloatArraySet
import it.unimi.dsi.fastutil.floats.FloatSet
import it.unimi.dsi.fastutil.floats.FloatSets
import me.taldenor.catharsis.generated.CatharsisCodecs
import net.minecraft.util.ExtraCodecs

sealed interface FloatPredicate {
    operator fun contains(value: Float): Boolean

    data class Range(val min: Float, val max: Float) : FloatPredicate {
        /**
         * Both bounds are inclusive; if min exceeds max, no value matches.
         */
        override fun contains(value: Float) = value <= max && min <= value
    }

    data class Set(val set: FloatSet) : FloatPredicate {
        override fun contains(value: Float) = value in set
    }

    companion object {
        /**
         * Accepts a lone float or a list and wraps it as an unmodifiable set; encoding writes the
         * set back out as a list.
         */
        private val setCodec: Codec<Set> = ExtraCodecs.compactListCodec(Codec.FLOAT).xmap({ Set(FloatSets.unmodifiable(FloatArraySet(it))) }, { it.set.toList() })
        /**
         * Decoding yields whichever alternative matched; encoding picks the side by concrete
         * subtype.
         */
        val CODEC: Codec<FloatPredicate> = Codec.either(CatharsisCodecs.getCodec<Range>(), setCodec).xmap(Either<Range, Set>::unwrap) {
            when (it) {
                is Range -> Either.left(it)
                is Set -> Either.right(it)
            }
        }
    }
}
