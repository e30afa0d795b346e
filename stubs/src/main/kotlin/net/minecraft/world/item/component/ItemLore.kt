// Stand-in for the game's ItemLore item component: the lore lines of an item.
package net.minecraft.world.item.component

import net.minecraft.network.chat.Component

data class ItemLore(val lines: List<Component>)
