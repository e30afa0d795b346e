package me.taldenor.catharsis.events

import com.mojang.serialization.MapCodec
import java.util.function.BiConsumer
import net.minecraft.client.color.item.ItemTintSource
import net.minecraft.resources.Identifier
import tech.evberio.skyblockapi.api.events.base.SkyBlockEvent

/**
 * Dispatched when item tint sources are bootstrapped.
 * The supplied [register] function wires a tint source `id` to its codec.
 */
data class BootstrapItemTintSourceEvent(
    private val consumer: BiConsumer<Identifier, MapCodec<out ItemTintSource>>,
) : SkyBlockEvent() {
    /**
     * No validation happens here; the id and codec reach the consumer unchanged, and repeated ids
     * are the consumer's concern.
     */
    fun register(location: Identifier, codec: MapCodec<out ItemTintSource>) {
        consumer.accept(location, codec)
    }
}
