// Stand-in for the game's Component (chat text) and ComponentSerialization: plain text, no styling.
package net.minecraft.network.chat

import com.mojang.serialization.Codec

// The text is read as `.string` (getString() on the JVM).
data class Component(val string: String) {
    companion object {
        @JvmStatic
        fun literal(text: String) = Component(text)

        @JvmStatic
        fun empty() = Component("")
    }
}

object ComponentSerialization {
    val CODEC: Codec<Component> = Codec.STRING.xmap({ Component(it) }, { it.string })
}
