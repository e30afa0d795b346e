/*
 * Defines conditions that test a base value at a position. A companion builds a codec that
 * dispatches on a string type key.
 */
package me.taldenor.catharsis.features.environment.conditions

import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec

import net.minecraft.util.ExtraCodecs
import net.minecraft.world.phys.Vec3

interface EnvironmentalModifierCondition<Value> {
    val codec: MapCodec<out EnvironmentalModifierCondition<Value>>
    fun applies(baseValue: Value, pos: Vec3): Boolean

    companion object {
        fun <Value> createCodec(typeCodec: Codec<Value>): MapCodec<EnvironmentalModifierCondition<Value>> {
            val mapper = ExtraCodecs.LateBoundIdMapper<String, MapCodec<out EnvironmentalModifierCondition<Value>>>()
            // A fresh mapper is made on each call, and typeless conditions are registered into it.
            TypelessEnvironmentalModifierCondition.addTypeless(mapper)

            // On decode, the string key picks the condition's MapCodec. On encode, the key is
            // looked up from each condition's own codec.
            return mapper.codec(Codec.STRING).dispatchMap({ it.codec }, { it })
        }
    }
}
