// Stand-in for the game's Registry: values kept by identifier, in registration order.
package net.minecraft.core

import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult
import net.minecraft.resources.Identifier

class Registry<T> {
    private val byId = LinkedHashMap<Identifier, T>()

    /**
     * A duplicate id replaces the old value here; the game's registry rejects it.
     */
    fun register(id: Identifier, value: T): T = value.also { byId[id] = it }

    fun getValue(id: Identifier): T? = byId[id]

    fun getKey(value: T): Identifier? = byId.entries.firstOrNull { it.value == value }?.key

    fun byNameCodec(): Codec<T> = Identifier.CODEC.flatXmap(
        { id -> getValue(id)?.let { DataResult.success(it) } ?: DataResult.error { "Unknown registry key: $id" } },
        { value -> getKey(value)?.let { DataResult.success(it) } ?: DataResult.error { "Unknown registry element: $value" } },
    )
}
