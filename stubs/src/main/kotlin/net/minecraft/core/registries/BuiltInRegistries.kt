// Stand-in for the game's BuiltInRegistries: the registries the mod reads, filled with the game's entries.
package net.minecraft.core.registries

import net.minecraft.core.Registry
import net.minecraft.core.component.DataComponentType
import net.minecraft.core.component.DataComponents
import net.minecraft.world.inventory.MenuType

object BuiltInRegistries {
    @JvmField
    val MENU = Registry<MenuType<*>>()

    @JvmField
    val DATA_COMPONENT_TYPE = Registry<DataComponentType<*>>()

    init {
        // The entries register themselves when their holders load; load them so lookups find them.
        MenuType.GENERIC_9x3
        DataComponents.CUSTOM_DATA
    }
}
