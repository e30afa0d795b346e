// Stand-in for SkyBlockAPI's TextProperties: the text of a component without "§x" formatting codes.
package tech.evberio.skyblockapi.utils.text

import net.minecraft.network.chat.Component

object TextProperties {
    private val FORMATTING = Regex("§.")

    val Component.stripped: String get() = FORMATTING.replace(string, "")
}
