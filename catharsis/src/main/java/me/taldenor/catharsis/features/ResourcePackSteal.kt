/*
 * Holds a resource pack's URL, hash, UUID and an alpha flag, compared by value.
 */
package me.taldenor.catharsis.features

import java.util.UUID

data class ResourcePackSteal(
    val packUrl: String,
    val packHash: String,
    val packId: UUID,
    val alpha: Boolean
)
