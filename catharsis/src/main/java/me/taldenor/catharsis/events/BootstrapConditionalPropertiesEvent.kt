package me.taldenor.catharsis.events

import com.mojang.serialization.MapCodec
import java.util.function.BiConsumer
import net.minecraft.client.renderer.item.properties.conditional.ConditionalItemModelProperty
import net.minecraft.resources.Identifier
import tech.evberio.skyblockapi.api.events.base.SkyBlockEvent

/**
 * Dispatched when conditional item model properties are bootstrapped.
 * The supplied [register] function wires a property `id` to its codec.
 */
data class BootstrapConditionalPropertiesEvent(
    private val consumer: BiConsumer<Identifier, MapCodec<out ConditionalItemModelProperty>>,
) : SkyBlockEvent() {
    /**
     * Forwards straight to the consumer with no duplicate check here, so what a repeated id does
     * depends on the consumer given at construction.
     */
    fun register(location: Identifier, codec: MapCodec<out ConditionalItemModelProperty>) {
        consumer.accept(location, codec)
    }
}
