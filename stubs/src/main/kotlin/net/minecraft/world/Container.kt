// Stand-in for the game's Container and SimpleContainer: numbered item slots, and a plain array of them.
package net.minecraft.world

import net.minecraft.world.item.ItemStack

interface Container {
    fun getItem(i: Int): ItemStack

    fun setItem(i: Int, stack: ItemStack)
}

class SimpleContainer(size: Int) : Container {
    private val items = Array(size) { ItemStack.EMPTY }

    override fun getItem(i: Int) = items[i]

    override fun setItem(i: Int, stack: ItemStack) {
        items[i] = stack
    }
}
