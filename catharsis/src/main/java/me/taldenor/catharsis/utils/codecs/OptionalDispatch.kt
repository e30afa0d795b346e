/*
 * Builds a map codec that reads a type key to pick a subtype codec, or decodes with a default
 * codec when that key is absent. Encoding goes through the dispatch for every value, so output
 * carries the type key even for values the default decoded.
 */
package me.taldenor.catharsis.utils.codecs

import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult
import com.mojang.serialization.DynamicOps
import com.mojang.serialization.MapCodec
import com.mojang.serialization.MapLike
import com.mojang.serialization.RecordBuilder
import java.util.stream.Stream

/**
 * Dispatches on [typeKey] like dispatchMap when the map has that key, and decodes with [default] when
 * it does not.
 */
fun <K, V> Codec<K>.optionalDispatch(
    typeKey: String,
    type: (V) -> K,
    default: MapCodec<out V>,
    codec: (K) -> MapCodec<out V>,
): MapCodec<V> {
    val dispatch = this.dispatchMap(typeKey, type, codec)
    return object : MapCodec<V>() {
        // Keys come from the dispatch alone, so the default codec's own keys are not listed.
        override fun <T> keys(ops: DynamicOps<T>): Stream<T> = dispatch.keys(ops)

        // A present but unknown type still goes to the dispatch and fails there instead of falling
        // back; map { it } widens the default's result from out V to V.
        override fun <T> decode(ops: DynamicOps<T>, input: MapLike<T>): DataResult<V> =
            if (input.get(typeKey) != null) dispatch.decode(ops, input) else default.decode(ops, input).map { it }

        override fun <T> encode(input: V, ops: DynamicOps<T>, prefix: RecordBuilder<T>): RecordBuilder<T> =
            dispatch.encode(input, ops, prefix)
    }
}
