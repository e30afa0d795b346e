package me.taldenor.catharsis.features.properties

import com.mojang.serialization.MapCodec
import me.taldenor.catharsis.Catharsis
import net.minecraft.class_1309
import net.minecraft.class_1799
import net.minecraft.class_1800
import net.minecraft.class_638
import tech.evberio.skyblockapi.api.datatype.DataTypes
import tech.evberio.skyblockapi.api.datatype.getData
import tech.evberio.skyblockapi.utils.extentions.toFloatValue

object RuneLevelProperty : class_1800 {
    val ID = Catharsis.id("rune_level")

    override fun method_65644(stack: class_1799, level: class_638?, owner: class_1309?, seed: Int): Float {
        val data = stack.getData(DataTypes.USED_RUNE)
        val id = data?.cleanId
        // The level is the text after the first colon of the rune's id, e.g. "NAME:3" gives "3".
        // No rune or no colon passes null on.
        val enchantmentLevel = id?.split(":")?.getOrNull(1)
        return enchantmentLevel.toFloatValue()
    }

    override fun method_65643(): MapCodec<out class_1800> = CODEC

    val CODEC: MapCodec<RuneLevelProperty> = MapCodec.unit { RuneLevelProperty }

}
