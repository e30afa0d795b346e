package me.taldenor.catharsis.events

import com.mojang.serialization.MapCodec
import java.util.function.BiConsumer
import net.minecraft.client.renderer.item.ItemModel
import net.minecraft.resources.Identifier
import tech.evberio.skyblockapi.api.events.base.SkyBlockEvent

/**
 * Dispatched when item model types are bootstrapped.
 * The supplied [register] function wires a model type `id` to its codec.
 */
data class BootstrapItemModelsEvent(
    private val consumer: BiConsumer<Identifier, MapCodec<out ItemModel.Unbaked>>,
) : SkyBlockEvent() {
    /**
     * Hands the pair directly to the consumer; nothing here validates or de-duplicates the id, so
     * the consumer decides collisions.
     */
    fun register(location: Identifier, codec: MapCodec<out ItemModel.Unbaked>) {
        consumer.accept(location, codec)
    }
}
