/*
 * Supplies an integer attribute value taken from a pack's configuration entry, regardless of base
 * value or position.
 */
package me.taldenor.catharsis.features.environment.provider

import com.google.gson.JsonPrimitive
import com.mojang.serialization.MapCodec
import me.taldenor.catharsis.features.pack.config.PackConfigHandler
import net.minecraft.world.attribute.SpatialAttributeInterpolator
import net.minecraft.world.phys.Vec3

data class ConfigValueAttributeProvider(
    val pack: String,
    val id: String,
) : EnvironmentalAttributeProvider<Int> {

    /**
     * Evaluated once per instance; null unless the entry is a JSON number, in which case getValue
     * also yields null.
     */
    val color by lazy {
        PackConfigHandler.getConfig(this.pack).get(this.id)?.takeIf { it is JsonPrimitive && it.isNumber }?.asNumber?.toInt()
    }

    override fun getValue(base: Int, pos: Vec3, biomeInterpolator: SpatialAttributeInterpolator?): Int? {
        return color
    }

    override val codec: MapCodec<out EnvironmentalAttributeProvider<Int>>
        get() = super.codec
}
