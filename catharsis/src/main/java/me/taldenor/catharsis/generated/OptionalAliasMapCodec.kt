/*
 * Reads an optional value that may sit under any one of several alias keys in a map, and writes it
 * back under the first alias. Decoding gathers the aliases present in the input. If none is
 * present the result is an empty Optional, and if more than one is present it is an error. If
 * exactly one is present, its value is parsed with the wrapped codec, and when lenient is set a
 * parse failure becomes an empty Optional instead of an error. The keys method reports every
 * alias.
 */
package me.taldenor.catharsis.generated

import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult
import com.mojang.serialization.DynamicOps
import com.mojang.serialization.MapCodec
import com.mojang.serialization.MapLike
import com.mojang.serialization.RecordBuilder
import java.util.Optional
import java.util.stream.Stream

data class OptionalAliasMapCodec<V : Any>(val keys: List<String>, val lenient: Boolean, val codec: Codec<V>) : MapCodec<Optional<V>>() {
    override fun <T : Any?> keys(ops: DynamicOps<T>): Stream<T> = keys.stream().map { ops.createString(it) }
    override fun <T : Any?> decode(ops: DynamicOps<T>, map: MapLike<T>): DataResult<Optional<V>> {
        // Each value stays paired with its key so the error can name the keys. For example, keys
        // ["a","b"] with both present gives "Found multiple keys [a,b]".
        val values = keys.mapNotNull { key -> map.get(key)?.let { key to it } }
        if (values.isEmpty()) {
            return DataResult.success(Optional.empty())
        }
        if (values.size > 1) {
            return DataResult.error { "Found multiple keys [${values.joinToString(",") { it.first }}], expected exactly one!" }
        }
        return values.firstOrNull()
            ?.second
            ?.let {
                codec.parse(ops, it).let { res ->
                    if (res.isError && lenient) {
                        DataResult.success(Optional.empty())
                    } else {
                        // An error result still carries the codec's partial value, wrapped in an
                        // Optional.
                        res.map { Optional.of(it) }.setPartial(res.resultOrPartial())
                    }
                }
            } ?: run {
            DataResult.error { "Unable to find any of ${keys.joinToString(", ")}" }
        }
    }

    override fun <T : Any?> encode(value: Optional<V>, ops: DynamicOps<T>, prefix: RecordBuilder<T>): RecordBuilder<T> {
        if (value.isEmpty) return prefix
        // The value is written only under the first alias, and keys.first() throws if the alias
        // list is empty.
        return prefix.add(keys.first(), codec.encodeStart(ops, value.get()))
    }
}
