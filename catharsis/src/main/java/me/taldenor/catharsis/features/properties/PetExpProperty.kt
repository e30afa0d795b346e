/*
 * Gives range-based model selection a number: a pet item's experience, converted to Float. Items
 * without pet data fall back to 0.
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

object PetExpProperty : RangeSelectItemModelProperty {

    val ID = Catharsis.id("pet_exp")

    override fun get(stack: ItemStack, level: ClientLevel?, owner: LivingEntity?, seed: Int): Float {
        val data = stack[DataTypes.PET_DATA] ?: return 0F
        return data.exp.toFloat()
    }

    override fun type(): MapCodec<out RangeSelectItemModelProperty> = CODEC

    /**
     * The codec reads no fields, so every use of this property resolves to the one shared object.
     */
    val CODEC: MapCodec<PetExpProperty> = MapCodec.unit { PetExpProperty }
}
