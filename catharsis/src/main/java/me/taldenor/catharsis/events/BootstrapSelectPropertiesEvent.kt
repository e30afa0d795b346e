package me.taldenor.catharsis.events

import java.util.function.BiConsumer
import net.minecraft.client.renderer.item.properties.select.SelectItemModelProperty
import net.minecraft.resources.Identifier
import tech.evberio.skyblockapi.api.events.base.SkyBlockEvent

/**
 * Dispatched when select item model properties are bootstrapped.
 * The supplied [register] function wires a property `id` to its `type`.
 */
data class BootstrapSelectPropertiesEvent(
    private val consumer: BiConsumer<Identifier, SelectItemModelProperty.Type<*, *>>,
) : SkyBlockEvent() {

    /**
     * Unlike the other bootstrap events this takes a Type rather than a MapCodec, but still
     * reaches the consumer unchanged.
     */
    fun register(location: Identifier, type: SelectItemModelProperty.Type<*, *>) {
        consumer.accept(location, type)
    }

}
