/*
 * Derives an attribute value by applying a modifier with a stored argument to the base value. The
 * codec reads a "modifier" key with the attribute type's modifier codec. It then decodes the
 * "argument" field with the codec that this modifier supplies for the attribute, so the argument's
 * shape depends on which modifier was chosen.
 */
package me.taldenor.catharsis.features.environment.provider

import com.mojang.serialization.MapCodec
import com.mojang.serialization.codecs.RecordCodecBuilder
import net.minecraft.util.Util
import net.minecraft.world.attribute.EnvironmentAttribute
import net.minecraft.world.attribute.SpatialAttributeInterpolator
import net.minecraft.world.attribute.modifier.AttributeModifier
import net.minecraft.world.phys.Vec3

data class ModifiedAttributeProvider<Value : Any, Argument : Any>(
    val modifier: AttributeModifier<Value, Argument>,
    val value: Argument,
) : EnvironmentalAttributeProvider<Value> {
    /**
     * Ignores position and interpolator; only the base and the stored argument decide the result.
     */
    override fun getValue(base: Value, pos: Vec3, biomeInterpolator: SpatialAttributeInterpolator?): Value {
        return modifier.apply(base, value)
    }

    override val codec: MapCodec<out EnvironmentalAttributeProvider<Value>>
        get() = super.codec

    companion object {

        /**
         * Only the argument is stored in data; the modifier comes from the outer dispatch on
         * "modifier".
         */
        fun <Value : Any, Argument : Any> createFullCodec(
            attribute: EnvironmentAttribute<Value>,
            modifier: AttributeModifier<Value, Argument>,
        ): MapCodec<ModifiedAttributeProvider<Value, Argument>> {
            return RecordCodecBuilder.mapCodec { instance ->
                instance.group(
                    modifier.argumentCodec(attribute).fieldOf("argument").forGetter { it.value },
                ).apply(instance) { value -> ModifiedAttributeProvider(modifier, value) }
            }
        }

        fun <Value : Any> createCodec(attribute: EnvironmentAttribute<Value>): MapCodec<out EnvironmentalAttributeProvider<Value>> {
            // Each call creates a new memoizing function and applies it at once.
            return Util.memoize<EnvironmentAttribute<Value>, MapCodec<ModifiedAttributeProvider<Value, *>>> {
                it.type().modifierCodec().dispatchMap(
                    "modifier",
                    { provider -> provider.modifier },
                    { modifier -> createFullCodec(it, modifier) },
                )
            }.apply(attribute)
        }
    }

}
