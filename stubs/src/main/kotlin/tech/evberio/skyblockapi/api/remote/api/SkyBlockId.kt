// Stand-in for SkyBlockAPI's SkyBlockId: a SkyBlock id like "item:hyperion", "rune:music:3" or "enchantment:sharpness:5".
package tech.evberio.skyblockapi.api.remote.api

import com.google.gson.JsonObject
import com.mojang.serialization.Codec
import net.minecraft.core.component.DataComponents
import net.minecraft.network.chat.Component
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.item.component.CustomData
import tech.evberio.skyblockapi.api.datatype.DataTypes
import tech.evberio.skyblockapi.api.datatype.getData

data class SkyBlockId(val id: String) {
    val cleanId get() = id.substringAfter(':').uppercase()

    // There is no item repo here: a paper named after the id, holding the id in its custom data.
    fun toItem() = ItemStack(Items.PAPER).apply {
        set(DataComponents.CUSTOM_NAME, Component.literal(cleanId))
        set(DataComponents.CUSTOM_DATA, CustomData(JsonObject().apply { addProperty("id", cleanId) }))
    }

    companion object {
        val CODEC: Codec<SkyBlockId> = Codec.STRING.xmap({ SkyBlockId(it) }, { it.id })

        // A book with one enchantment is that enchantment, a stack with one rune is that rune, else the item's id.
        val ItemStack.skyBlockId: SkyBlockId?
            get() {
                val id = get(DataComponents.CUSTOM_DATA)?.tag?.get("id")?.asString ?: return null
                val enchantment = getData(DataTypes.ENCHANTMENTS)?.entries?.singleOrNull()
                if (item == Items.ENCHANTED_BOOK && enchantment != null) {
                    return SkyBlockId("enchantment:${enchantment.key.lowercase()}:${enchantment.value}")
                }
                return getData(DataTypes.USED_RUNE) ?: SkyBlockId("item:${id.lowercase()}")
            }
    }
}
