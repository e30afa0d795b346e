/*
 * Lets a condition that looks only at a position serve attributes of every value type. The
 * value-taking applies ignores the base value and defers to the position-only one, and addTypeless
 * registers these conditions under string ids in any value type's mapper.
 */
package me.taldenor.catharsis.features.environment.conditions

import com.mojang.serialization.MapCodec
import me.taldenor.catharsis.generated.CatharsisCodecs
import me.taldenor.catharsis.utils.extensions.unsafeCast
import net.minecraft.util.ExtraCodecs
import net.minecraft.world.phys.Vec3

/**
 * A condition decided by the position alone, so it serves attributes of every value type.
 */
interface TypelessEnvironmentalModifierCondition : EnvironmentalModifierCondition<Any> {
    override val codec: MapCodec<out TypelessEnvironmentalModifierCondition>

    fun applies(pos: Vec3): Boolean

    override fun applies(baseValue: Any, pos: Vec3): Boolean = applies(pos)

    companion object {
        fun <Value> addTypeless(mapper: ExtraCodecs.LateBoundIdMapper<String, MapCodec<out EnvironmentalModifierCondition<Value>>>) {
            // The casts let these Any-typed codecs go into a mapper for any Value. Their
            // conditions never read the value.
            mapper.put("true", ConstantCondition.True.codec.unsafeCast())
            mapper.put("false", ConstantCondition.False.codec.unsafeCast())
            mapper.put("area", CatharsisCodecs.environmentalAreaConditionCodec.unsafeCast())
        }
    }
}
