// Stand-in for the game's Minecraft client: the one instance holding the screen, the level and the client resources.
package net.minecraft.client

import net.minecraft.client.gui.screens.Screen
import net.minecraft.client.multiplayer.ClientLevel
import net.minecraft.server.packs.PackType
import net.minecraft.server.packs.resources.ReloadableResourceManager

class Minecraft private constructor() {
    @JvmField
    var screen: Screen? = null

    @JvmField
    var level: ClientLevel? = null

    val resourceManager = ReloadableResourceManager(PackType.CLIENT_RESOURCES)

    companion object {
        private val instance = Minecraft()

        @JvmStatic
        fun getInstance() = instance
    }
}
