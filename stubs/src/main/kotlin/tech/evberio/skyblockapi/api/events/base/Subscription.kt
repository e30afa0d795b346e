// Stand-in for SkyBlockAPI's Subscription: marks a function that receives events.
package tech.evberio.skyblockapi.api.events.base

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Subscription
