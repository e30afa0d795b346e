// Stand-in for SkyBlockAPI's SkyBlockEvent: an event posted on the API's event bus.
package tech.evberio.skyblockapi.api.events.base

import tech.evberio.skyblockapi.api.SkyBlockAPI

abstract class SkyBlockEvent {
    fun post() = SkyBlockAPI.eventBus.post(this)
}
