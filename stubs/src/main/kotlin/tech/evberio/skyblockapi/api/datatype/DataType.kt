// Stand-in for SkyBlockAPI's DataType: a typed entry of an item's SkyBlock data (its CUSTOM_DATA JSON).
package tech.evberio.skyblockapi.api.datatype

import com.google.gson.JsonElement
import net.minecraft.core.component.DataComponents
import net.minecraft.world.item.ItemStack

// Reads the entry called name.
class DataType<T>(val name: String, val reader: (JsonElement) -> T?)

fun <T> ItemStack.getData(type: DataType<T>): T? = get(DataComponents.CUSTOM_DATA)?.tag?.get(type.name)?.let(type.reader)
