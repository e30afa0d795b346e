/*
 * Holds a SkyBlock id; as a data class, equality compares that id.
 */
package me.taldenor.catharsis.features.gui.modifications.elements

import tech.evberio.skyblockapi.api.remote.api.SkyBlockId

data class SbidItemStackProvider(val id: SkyBlockId)
