// Stand-in for the game's Item and Items: an item kind named by its id, and the few kinds the mod uses.
package net.minecraft.world.item

import net.minecraft.network.chat.Component
import net.minecraft.resources.Identifier

open class Item(val id: Identifier) {
    val name = Component.literal(id.path)

    interface TooltipContext {
        companion object {
            @JvmField
            val EMPTY: TooltipContext = object : TooltipContext {}
        }
    }
}

object Items {
    @JvmField
    val AIR = item("air")

    @JvmField
    val PAPER = item("paper")

    @JvmField
    val ENCHANTED_BOOK = item("enchanted_book")

    @JvmField
    val DIAMOND_SWORD = item("diamond_sword")

    private fun item(name: String) = Item(Identifier.withDefaultNamespace(name))
}
