package me.taldenor.catharsis.features.properties

import com.mojang.serialization.MapCodec
import me.taldenor.catharsis.Catharsis
import net.minecraft.class_1309
import net.minecraft.class_1799
import net.minecraft.class_1800
import net.minecraft.class_638
import tech.evberio.skyblockapi.api.datatype.DataTypes
import tech.evberio.skyblockapi.utils.extentions.get

object PetExpProperty : class_1800 {

    val ID = Catharsis.id("pet_exp")

    override fun method_65644(stack: class_1799, level: class_638?, owner: class_1309?, seed: Int): Float {
        // Missing pet data reads as 0 experience, so it cannot be told apart from a fresh pet.
        val data = stack[DataTypes.PET_DATA] ?: return 0F
        return data.exp.toFloat()
    }

    override fun method_65643(): MapCodec<out class_1800> = CODEC

    /**
     * Has no fields, so it always decodes to this singleton.
     */
    val CODEC: MapCodec<PetExpProperty> = MapCodec.unit { PetExpProperty }
}
