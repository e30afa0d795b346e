// Stand-in for SkyBlockAPI's EventBus: calls the @Subscription functions of registered listeners whose parameter
// accepts the posted event, in registration order.
package tech.evberio.skyblockapi.api.events.base

import java.lang.reflect.Method

class EventBus {
    private val subscribers = mutableListOf<Pair<Any, Method>>()

    fun register(listener: Any) {
        for (method in listener.javaClass.declaredMethods) {
            if (method.isAnnotationPresent(Subscription::class.java) && method.parameterCount == 1 &&
                SkyBlockEvent::class.java.isAssignableFrom(method.parameterTypes[0])
            ) {
                method.isAccessible = true
                subscribers += listener to method
            }
        }
    }

    fun post(event: SkyBlockEvent) {
        for ((listener, method) in subscribers) {
            if (method.parameterTypes[0].isInstance(event)) method.invoke(listener, event)
        }
    }
}
