/*
 * Decodes one value that may be stored under any of several alias keys, and encodes it back under
 * the first key. Decoding looks up every alias in the input map and requires exactly one hit. Both
 * decode and encode hand the value itself to the wrapped codec.
 */
package me.taldenor.catharsis.generated

import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult
import com.mojang.serialization.DynamicOps
import com.mojang.serialization.MapCodec
import com.mojang.serialization.MapLike
import com.mojang.serialization.RecordBuilder
import java.util.stream.Stream

data class AliasMapCodec<V>(val keys: List<String>, val codec: Codec<V>) : MapCodec<V>() {

    /**
     * Reports every alias as a possible key, in list order, so callers that list keys see all
     * spellings.
     */
    override fun <T : Any?> keys(ops: DynamicOps<T?>): Stream<T?> {
        return keys.stream().map { ops.createString(it) }
    }

    override fun <T : Any?> decode(ops: DynamicOps<T?>, map: MapLike<T?>): DataResult<V?> {
        // Collects each alias that has a value, paired with its key, so both the count and the
        // names are known.
        val values = keys.mapNotNull {
            val value = map[it]
            if (value != null) it to value else null
        }
        // With keys ["a","b"] and both present, this fails with "Found multiple keys [a,b],
        // expected one!".
        if (values.size > 1) return DataResult.error { "Found multiple keys [${values.joinToString(",") { it.first }}], expected one!" }
        // A parse failure from the wrapped codec is returned as is; the fallback error applies
        // only when no alias matched, including when the key list is empty.
        return values.firstOrNull()?.second?.let { codec.parse(ops, it) } ?: DataResult.error { "Unable to find any of ${keys.joinToString(", ")}" }
    }

    override fun <T : Any?> encode(
        input: V?,
        ops: DynamicOps<T?>,
        prefix: RecordBuilder<T?>,
    ): RecordBuilder<T?> {
        // Always writes under the first alias; an empty key list makes first() throw
        // NoSuchElementException here.
        return prefix.add(keys.first(), codec.encodeStart(ops, input))
    }
}
