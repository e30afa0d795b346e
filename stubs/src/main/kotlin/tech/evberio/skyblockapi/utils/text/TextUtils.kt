// Stand-in for SkyBlockAPI's TextUtils: splits a component into its lines.
package tech.evberio.skyblockapi.utils.text

import net.minecraft.network.chat.Component

object TextUtils {
    fun splitLines(component: Component) = component.string.split('\n').map { Component.literal(it) }
}
