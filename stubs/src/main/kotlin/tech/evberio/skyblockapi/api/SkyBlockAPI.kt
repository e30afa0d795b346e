// Stand-in for SkyBlockAPI's entry object: holds the event bus.
package tech.evberio.skyblockapi.api

import tech.evberio.skyblockapi.api.events.base.EventBus

object SkyBlockAPI {
    val eventBus = EventBus()
}
