/*
 * Defines how an environment attribute's value is produced at a position from its base value, and
 * builds the codec that picks among provider kinds by a string type key. Decoding reads "type",
 * looks it up in a per-attribute id mapper and hands off to the matching provider codec; each
 * provider's codec property is handed over as the getter for the dispatched codec.
 */
package me.taldenor.catharsis.features.environment.provider

import com.mojang.serialization.Codec
import com.mojang.serialization.MapCodec
import me.taldenor.catharsis.generated.CatharsisCodecs
import me.taldenor.catharsis.utils.codecs.optionalDispatch
import me.taldenor.catharsis.utils.extensions.unsafeCast
import net.minecraft.util.ExtraCodecs
import net.minecraft.world.attribute.EnvironmentAttribute
import net.minecraft.world.attribute.SpatialAttributeInterpolator
import net.minecraft.world.attribute.modifier.AttributeModifier
import net.minecraft.world.phys.Vec3

interface EnvironmentalAttributeProvider<Value> {
    /**
     * Returns the attribute value for the given position, or null where a provider has none.
     */
    fun getValue(base: Value, pos: Vec3, biomeInterpolator: SpatialAttributeInterpolator?): Value?

    val codec: MapCodec<out EnvironmentalAttributeProvider<Value>>
        get() = throw NotImplementedError()

    companion object {
        fun <Value : Any> createCodec(type: EnvironmentAttribute<Value>): MapCodec<EnvironmentalAttributeProvider<Value>> {
            val idMapper = ExtraCodecs.LateBoundIdMapper<String, MapCodec<out EnvironmentalAttributeProvider<Value>>>()
            // Built once, then registered under "modified" and also passed to optionalDispatch, so
            // both uses share one instance.
            val codec = ModifiedAttributeProvider.createCodec(type)
            idMapper.put("override", OverrideAttributeProvider.createCodec(type.type()))
            idMapper.put("modified", codec)
            // config values are read as plain numbers, so only integer and color attributes support them
            if (type.type().modifierLibrary == AttributeModifier.INTEGER_LIBRARY || type.type().modifierLibrary == AttributeModifier.RGB_COLOR_LIBRARY || type.type().modifierLibrary == AttributeModifier.ARGB_COLOR_LIBRARY) {
                idMapper.put("config", CatharsisCodecs.getMapCodec<ConfigValueAttributeProvider>().unsafeCast())
            }
            val typeCodec = idMapper.codec(Codec.STRING)

            return typeCodec.optionalDispatch(
                "type",
                EnvironmentalAttributeProvider<Value>::codec,
                codec,
                { it },
            )
        }
    }
}
