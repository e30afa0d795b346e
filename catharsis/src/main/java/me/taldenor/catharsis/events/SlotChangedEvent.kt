package me.taldenor.catharsis.events

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen
import net.minecraft.world.inventory.Slot
import tech.evberio.skyblockapi.api.events.base.SkyBlockEvent

/**
 * Fired when a slot's contents change in a [AbstractContainerScreen].
 *
 * @param slot The slot that changed
 * @param screen The current container screen
 */
class SlotChangedEvent(
    val slot: Slot,
    val screen: AbstractContainerScreen<*>
) : SkyBlockEvent()
