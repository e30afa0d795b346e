package me.taldenor.catharsis.features.properties

import com.mojang.serialization.MapCodec
import me.taldenor.catharsis.Catharsis
import net.minecraft.class_1309
import net.minecraft.class_1799
import net.minecraft.class_1800
import net.minecraft.class_638
import tech.evberio.skyblockapi.api.datatype.DataTypes
import tech.evberio.skyblockapi.utils.extentions.get

object PetCandyUsedProperty : class_1800 {

    val ID = Catharsis.id("pet_candy_used")

    override fun method_65644(stack: class_1799, level: class_638?, owner: class_1309?, seed: Int): Float {
        // Stacks without pet data report 0, the same as a pet with no candy used.
        val data = stack[DataTypes.PET_DATA] ?: return 0F
        return data.candyUsed.toFloat()
    }

    override fun method_65643(): MapCodec<out class_1800> = CODEC

    /**
     * The codec reads no fields and always decodes to this singleton.
     */
    val CODEC: MapCodec<PetCandyUsedProperty> = MapCodec.unit { PetCandyUsedProperty }
}
