/*
 * Supplies a callback that maps a SkyBlockId to its raw id string.
 */
package me.taldenor.catharsis.features.dev

import tech.evberio.skyblockapi.api.remote.api.SkyBlockId

private typealias IdCallback = (SkyBlockId) -> String

internal val idCallback: IdCallback = { it.id }
