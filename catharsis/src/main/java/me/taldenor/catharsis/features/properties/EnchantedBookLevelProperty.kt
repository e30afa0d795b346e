/*
 * Gives range-based item model selection a number: the level of an enchanted book. When the item's
 * enchantment data holds exactly one entry, that entry's value is the level. Otherwise the level
 * is parsed from the text after the first colon of the item's SkyBlock id.
 */
package me.taldenor.catharsis.features.properties

import com.mojang.serialization.MapCodec
import me.taldenor.catharsis.Catharsis
import net.minecraft.client.multiplayer.ClientLevel
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperty
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import tech.evberio.skyblockapi.api.datatype.DataTypes
import tech.evberio.skyblockapi.api.datatype.getData
import tech.evberio.skyblockapi.api.remote.api.SkyBlockId.Companion.skyBlockId
import tech.evberio.skyblockapi.utils.extentions.toFloatValue

object EnchantedBookLevelProperty : RangeSelectItemModelProperty {
    val ID = Catharsis.id("enchanted_book_level")

    override fun get(stack: ItemStack, level: ClientLevel?, owner: LivingEntity?, seed: Int): Float {
        val data = stack.getData(DataTypes.ENCHANTMENTS)
        // An empty map, a missing map or one with several entries skips this and falls through to
        // the id.
        if (data?.size == 1) data.values.firstOrNull()?.let { return it.toFloat() }
        val id = stack.skyBlockId?.cleanId
        // The id "X:5" splits to ["X", "5"], so index 1 gives "5". An id with no colon, or no id
        // at all, gives null here.
        val enchantmentLevel = id?.split(":")?.getOrNull(1)
        return enchantmentLevel.toFloatValue()
    }

    override fun type(): MapCodec<out RangeSelectItemModelProperty> = CODEC

    val CODEC: MapCodec<EnchantedBookLevelProperty> = MapCodec.unit { EnchantedBookLevelProperty }

}
