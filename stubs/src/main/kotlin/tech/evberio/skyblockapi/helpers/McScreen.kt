// Stand-in for SkyBlockAPI's McScreen: the current screen, when it shows a menu.
package tech.evberio.skyblockapi.helpers

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen

object McScreen {
    val asMenu get() = Minecraft.getInstance().screen as? AbstractContainerScreen<*>
}
