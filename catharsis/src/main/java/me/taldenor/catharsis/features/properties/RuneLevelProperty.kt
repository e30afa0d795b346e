/*
 * Gives range-based model selection a number: a rune item's level, taken from its used-rune data.
 * The rune's clean id is split on colons, and the second part is parsed as the number.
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
import tech.evberio.skyblockapi.utils.extentions.toFloatValue

object RuneLevelProperty : RangeSelectItemModelProperty {
    val ID = Catharsis.id("rune_level")

    override fun get(stack: ItemStack, level: ClientLevel?, owner: LivingEntity?, seed: Int): Float {
        val data = stack.getData(DataTypes.USED_RUNE)
        val id = data?.cleanId
        // For the id "X:3", index 1 is "3". A missing rune, or an id with no colon, leaves null
        // here, and toFloatValue decides the result.
        val runeLevel = id?.split(":")?.getOrNull(1)
        return runeLevel.toFloatValue()
    }

    override fun type(): MapCodec<out RangeSelectItemModelProperty> = CODEC

    val CODEC: MapCodec<RuneLevelProperty> = MapCodec.unit { RuneLevelProperty }

}
