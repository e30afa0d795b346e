// Stand-in for the game's Identifier: a namespaced id "namespace:path" of [a-z0-9_.-] (and / in the path).
package net.minecraft.resources

import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult

data class Identifier(val namespace: String, val path: String) {
    override fun toString() = "$namespace:$path"

    companion object {
        @JvmField
        val CODEC: Codec<Identifier> = Codec.STRING.comapFlatMap(
            { text -> tryParse(text)?.let { DataResult.success(it) } ?: DataResult.error { "Not a valid identifier: $text" } },
            Identifier::toString,
        )

        private fun valid(text: String, extra: String) = text.all { it in 'a'..'z' || it in '0'..'9' || it in extra }

        @JvmStatic
        fun isValidNamespace(namespace: String) = valid(namespace, "_.-")

        @JvmStatic
        fun isValidPath(path: String) = valid(path, "_.-/")

        @JvmStatic
        fun tryBuild(namespace: String, path: String) = if (isValidNamespace(namespace) && isValidPath(path)) Identifier(namespace, path) else null

        /**
         * Invalid input throws IllegalArgumentException here and in parse, where the game throws
         * its own identifier exception.
         */
        @JvmStatic
        fun fromNamespaceAndPath(namespace: String, path: String) =
            tryBuild(namespace, path) ?: throw IllegalArgumentException("Not a valid identifier: $namespace:$path")

        @JvmStatic
        fun withDefaultNamespace(path: String) = fromNamespaceAndPath("minecraft", path)

        @JvmStatic
        fun tryParse(text: String): Identifier? = text.split(':', limit = 2).let { if (it.size == 1) tryBuild("minecraft", text) else tryBuild(it[0], it[1]) }

        @JvmStatic
        fun parse(text: String) = tryParse(text) ?: throw IllegalArgumentException("Not a valid identifier: $text")
    }
}
