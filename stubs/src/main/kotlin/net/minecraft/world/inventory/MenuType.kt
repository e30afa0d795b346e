// Stand-in for the game's MenuType: the kind of a container menu, registered in BuiltInRegistries.MENU.
package net.minecraft.world.inventory

import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.resources.Identifier

class MenuType<T> {
    companion object {
        @JvmField
        val GENERIC_9x3 = register<ChestMenu>("generic_9x3")

        @JvmField
        val GENERIC_9x6 = register<ChestMenu>("generic_9x6")

        private fun <T> register(name: String) = MenuType<T>().also { BuiltInRegistries.MENU.register(Identifier.withDefaultNamespace(name), it) }
    }
}
