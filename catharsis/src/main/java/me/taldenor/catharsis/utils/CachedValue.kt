/*
 * Computes a value lazily from the supplier and reuses it until timeToLive has passed since that
 * computation. The invalidate method forces a recomputation on the next read. A private sentinel
 * marks "not computed", so a null result is still cached.
 */
package me.taldenor.catharsis.utils

import kotlin.time.Duration
import kotlin.time.Instant
import me.taldenor.catharsis.utils.extensions.unsafeCast
import tech.evberio.skyblockapi.utils.extentions.currentInstant
import tech.evberio.skyblockapi.utils.extentions.since

class CachedValue<Type>(
    private val timeToLive: Duration = Duration.INFINITE,
    private val supplier: () -> Type,
) {
    private var value: Any? = UNINITIALIZED_VALUE
    var lastUpdated = Instant.DISTANT_PAST

    operator fun <This> getValue(thisRef: This, property: Any?) = getValue()
    fun getValue(): Type {
        if (!hasValue()) {
            value = supplier()
            // The time is taken after the supplier returns, and CachedFile compares file
            // modification times against it.
            lastUpdated = currentInstant()
        }

        if (value == UNINITIALIZED_VALUE) throw ClassCastException("Failed to initialize value!")

        return value.unsafeCast()
    }

    /**
     * Returns false if the value was never computed, was invalidated, or has expired. The default
     * infinite lifetime never expires.
     */
    fun hasValue(): Boolean = value != UNINITIALIZED_VALUE && lastUpdated.since() < timeToLive

    fun invalidate() {
        // lastUpdated is left unchanged here.
        value = UNINITIALIZED_VALUE
    }

}

/**
 * Marks a CachedValue that holds nothing yet.
 */
private object UNINITIALIZED_VALUE
