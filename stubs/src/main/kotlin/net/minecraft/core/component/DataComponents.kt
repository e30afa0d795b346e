// Stand-in for the game's DataComponents: the item data kinds the mod reads, registered as minecraft:<name>.
package net.minecraft.core.component

import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.network.chat.Component
import net.minecraft.resources.Identifier
import net.minecraft.world.item.component.CustomData
import net.minecraft.world.item.component.ItemLore
import net.minecraft.world.item.component.TooltipDisplay

object DataComponents {
    @JvmField
    val CUSTOM_DATA = register<CustomData>("custom_data")

    @JvmField
    val CUSTOM_NAME = register<Component>("custom_name")

    @JvmField
    val LORE = register<ItemLore>("lore")

    @JvmField
    val TOOLTIP_DISPLAY = register<TooltipDisplay>("tooltip_display")

    /**
     * These types carry no codecs here, while the game builds each one with its serializers.
     */
    private fun <T> register(name: String) =
        DataComponentType<T>().also { BuiltInRegistries.DATA_COMPONENT_TYPE.register(Identifier.withDefaultNamespace(name), it) }
}
