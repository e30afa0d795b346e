/*
 * Adds four numeric item-model properties, each by its ID and codec, whenever the numeric
 * properties bootstrap event is posted.
 */
package me.taldenor.catharsis.features.properties

import me.taldenor.catharsis.events.BootstrapNumericPropertiesEvent
import tech.evberio.skyblockapi.api.events.base.Subscription

object ItemProperties {
    @Subscription
    fun onBootstrapNumericProperties(event: BootstrapNumericPropertiesEvent) {
        // StartTest checks these four ids in exactly this order, so reordering the calls breaks
        // it.
        event.register(EnchantedBookLevelProperty.ID, EnchantedBookLevelProperty.CODEC)
        event.register(RuneLevelProperty.ID, RuneLevelProperty.CODEC)
        event.register(PetExpProperty.ID, PetExpProperty.CODEC)
        event.register(PetCandyUsedProperty.ID, PetCandyUsedProperty.CODEC)
    }
}
