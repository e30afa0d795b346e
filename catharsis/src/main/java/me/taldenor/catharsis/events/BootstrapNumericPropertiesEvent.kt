package me.taldenor.catharsis.events

import com.mojang.serialization.MapCodec
import java.util.function.BiConsumer
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperty
import net.minecraft.resources.Identifier
import tech.evberio.skyblockapi.api.events.base.SkyBlockEvent

/**
 * Dispatched when numeric item model properties are bootstrapped.
 * The supplied [register] function wires a property `id` to its codec.
 */
data class BootstrapNumericPropertiesEvent(
    private val consumer: BiConsumer<Identifier, MapCodec<out RangeSelectItemModelProperty>>,
) : SkyBlockEvent() {

    /**
     * Passes through to the consumer unchanged; the out-projected parameter accepts a codec for
     * any RangeSelectItemModelProperty subtype.
     */
    fun register(location: Identifier, codec: MapCodec<out RangeSelectItemModelProperty>) {
        consumer.accept(location, codec)
    }

}
