package me.taldenor.catharsis.hooks.gui

import net.minecraft.world.inventory.MenuType

/**
 * Implemented on the game's menus by a mixin: the menu's type, or null for menus without one.
 */
interface AbstractContainerMenuHook {
    fun `catharsis$getMenuTypeOrNull`(): MenuType<*>?
}
