// Stand-in for the game's AbstractContainerScreen, ContainerScreen and InventoryScreen: screens showing a menu.
package net.minecraft.client.gui.screens.inventory

import net.minecraft.client.gui.screens.Screen
import net.minecraft.network.chat.Component
import net.minecraft.world.inventory.AbstractContainerMenu
import net.minecraft.world.inventory.ChestMenu
import net.minecraft.world.inventory.InventoryMenu

open class AbstractContainerScreen<T : AbstractContainerMenu>(val menu: T, title: Component) : Screen(title)

class ContainerScreen(menu: ChestMenu, title: Component) : AbstractContainerScreen<ChestMenu>(menu, title)

/**
 * Unlike the game's InventoryScreen, this takes the menu rather than the player, and a literal
 * title.
 */
class InventoryScreen(menu: InventoryMenu) : AbstractContainerScreen<InventoryMenu>(menu, Component.literal("Crafting"))
