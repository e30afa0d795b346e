// Stand-in for the game's ItemStack: an item, a count and the data components set on it.
package net.minecraft.world.item

import net.minecraft.core.component.DataComponentType
import net.minecraft.core.component.DataComponents
import net.minecraft.network.chat.Component
import net.minecraft.world.entity.player.Player

@Suppress("UNCHECKED_CAST")
class ItemStack(val item: Item, private val count: Int = 1) {
    private val components = HashMap<DataComponentType<*>, Any>()

    val isEmpty get() = item == Items.AIR || count <= 0

    val hoverName get() = get(DataComponents.CUSTOM_NAME) ?: item.name

    fun has(type: DataComponentType<*>) = type in components

    fun <T> get(type: DataComponentType<T>) = components[type] as T?

    fun <T> set(type: DataComponentType<T>, value: T?) = (if (value == null) components.remove(type) else components.put(type, value)) as T?

    // The hover name then the lore lines, or nothing when the tooltip is hidden.
    fun getTooltipLines(context: Item.TooltipContext, player: Player?, flag: TooltipFlag): List<Component> =
        if (get(DataComponents.TOOLTIP_DISPLAY)?.hideTooltip() == true) emptyList() else listOf(hoverName) + get(DataComponents.LORE)?.lines.orEmpty()

    companion object {
        @JvmField
        val EMPTY = ItemStack(Items.AIR, 0)
    }
}
