/*
 * Gives range-based model selection a number: how many candies a pet item's data records as used,
 * so models can pick variants by that count.
 */
package me.taldenor.catharsis.features.properties

import com.mojang.serialization.MapCodec
import me.taldenor.catharsis.Catharsis
import net.minecraft.client.multiplayer.ClientLevel
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperty
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import tech.evberio.skyblockapi.api.datatype.DataTypes
import tech.evberio.skyblockapi.utils.extentions.get

object PetCandyUsedProperty : RangeSelectItemModelProperty {

    val ID = Catharsis.id("pet_candy_used")

    override fun get(stack: ItemStack, level: ClientLevel?, owner: LivingEntity?, seed: Int): Float {
        // Items without pet data read as 0, which is the same value as a pet with no candy used.
        val data = stack[DataTypes.PET_DATA] ?: return 0F
        return data.candyUsed.toFloat()
    }

    override fun type(): MapCodec<out RangeSelectItemModelProperty> = CODEC

    /**
     * A unit codec has no fields, so decoding always yields this single object.
     */
    val CODEC: MapCodec<PetCandyUsedProperty> = MapCodec.unit { PetCandyUsedProperty }
}
