/*
 * Supplies a callback that maps a SkyBlockId to its item's cleaned name.
 */
package me.taldenor.catharsis.features.dev

import tech.evberio.skyblockapi.api.remote.api.SkyBlockId
import tech.evberio.skyblockapi.utils.extentions.cleanName

private typealias NameCallback = (SkyBlockId) -> String

internal val nameCallback: NameCallback = { it.toItem().cleanName }
