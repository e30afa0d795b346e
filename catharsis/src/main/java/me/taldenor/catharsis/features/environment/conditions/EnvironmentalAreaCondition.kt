/*
 * Holds when the position falls inside the area named by the identifier. Area membership is
 * decided by Areas.
 */
package me.taldenor.catharsis.features.environment.conditions

import com.mojang.serialization.MapCodec

import me.taldenor.catharsis.features.area.Areas
import me.taldenor.catharsis.generated.CatharsisCodecs
import me.taldenor.catharsis.utils.extensions.toBlockPos

import net.minecraft.resources.Identifier
import net.minecraft.world.phys.Vec3

data class EnvironmentalAreaCondition(
    val area: Identifier,
) : TypelessEnvironmentalModifierCondition {
    override val codec: MapCodec<out TypelessEnvironmentalModifierCondition> = CatharsisCodecs.environmentalAreaConditionCodec
    /**
     * The Vec3 is turned into a block position before the lookup.
     */
    override fun applies(pos: Vec3) = Areas.isInArea(pos.toBlockPos(), area)
}
