/*
 * Tests whether an entity matches, and carries an integer cost and its own codec.
 */
package me.taldenor.catharsis.features.entity.conditions

import com.mojang.serialization.MapCodec
import net.minecraft.world.entity.Entity

interface EntityCondition {
    fun matches(entity: Entity): Boolean
    val cost: Int
    fun getCodec(): MapCodec<out EntityCondition?>
}
