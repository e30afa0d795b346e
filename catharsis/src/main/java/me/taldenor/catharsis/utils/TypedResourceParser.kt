package me.taldenor.catharsis.utils

import com.google.gson.JsonElement
import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult
import com.mojang.serialization.JsonOps

/**
 * Parses a JSON resource with a codec; equal codecs make equal parsers, so they share cache entries.
 */
data class TypedResourceParser<T>(private val codec: Codec<T>) {
    fun parse(element: JsonElement): DataResult<T> = codec.parse(JsonOps.INSTANCE, element)
}
