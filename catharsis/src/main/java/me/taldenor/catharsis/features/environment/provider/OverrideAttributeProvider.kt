/*
 * Supplies a fixed attribute value that replaces the base value at every position.
 */
package me.taldenor.catharsis.features.environment.provider

import com.mojang.serialization.MapCodec
import net.minecraft.world.attribute.AttributeType
import net.minecraft.world.attribute.SpatialAttributeInterpolator
import net.minecraft.world.phys.Vec3

data class OverrideAttributeProvider<Value : Any>(
    val value: Value,
) : EnvironmentalAttributeProvider<Value> {
    override fun getValue(base: Value, pos: Vec3, biomeInterpolator: SpatialAttributeInterpolator?): Value {
        return value
    }

    override val codec: MapCodec<out EnvironmentalAttributeProvider<Value>>
        get() = super.codec

    companion object {
        /**
         * Decodes the "value" field with the attribute type's value codec and wraps it; encoding
         * unwraps the stored value back into that field, so {"value": v} maps to
         * OverrideAttributeProvider(v).
         */
        fun <Value : Any> createCodec(type: AttributeType<Value>): MapCodec<OverrideAttributeProvider<Value>> {
            return type
                .valueCodec()
                .fieldOf("value")
                .xmap({ value -> OverrideAttributeProvider(value) }, { it.value })
        }

    }

}
