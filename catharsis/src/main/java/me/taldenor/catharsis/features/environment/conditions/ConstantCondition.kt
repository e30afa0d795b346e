/*
 * Conditions that ignore position. True and False are singleton objects whose applies returns the
 * fixed value.
 */
package me.taldenor.catharsis.features.environment.conditions

import com.mojang.serialization.MapCodec

import net.minecraft.world.phys.Vec3

sealed class ConstantCondition(val value: Boolean) : TypelessEnvironmentalModifierCondition {
    /**
     * The unit codec writes no fields and decodes back to this same object.
     */
    override val codec: MapCodec<TypelessEnvironmentalModifierCondition> = MapCodec.unit { this }
    override fun applies(pos: Vec3) = value

    data object True : ConstantCondition(true) {
        override fun toString() = "True"
    }

    data object False : ConstantCondition(false) {
        override fun toString() = "False"
    }

}
