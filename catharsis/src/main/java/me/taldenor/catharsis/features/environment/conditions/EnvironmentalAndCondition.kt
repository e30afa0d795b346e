/*
 * Combines a list of conditions with logical AND. It is true only when every member is true, and
 * an empty list is true.
 */
package me.taldenor.catharsis.features.environment.conditions

import com.mojang.serialization.MapCodec

import me.taldenor.catharsis.utils.extensions.unsafeCast

import net.minecraft.world.phys.Vec3

data class EnvironmentalAndCondition<Value>(
    val conditions: List<EnvironmentalModifierCondition<Value>>
) : TypelessEnvironmentalModifierCondition {
    override val codec: MapCodec<out TypelessEnvironmentalModifierCondition>
        get() = TODO()

    constructor(vararg conditions: EnvironmentalModifierCondition<Value>) : this(conditions.toList())

    override fun applies(pos: Vec3): Boolean {
        // A member that is not typeless counts as false here, because it cannot be checked without
        // a base value.
        return conditions.all { it is TypelessEnvironmentalModifierCondition && it.applies(pos) }
    }

    override fun applies(baseValue: Any, pos: Vec3): Boolean {
        return conditions.all { it.applies(baseValue.unsafeCast(), pos) }
    }
}
