/*
 * Turns a SkyBlockId into a new SbidItemStackProvider through its constructor. Exposing this as a
 * java.util.function.Function lets the conversion be passed anywhere a Function is expected.
 */
package me.taldenor.catharsis.generated

import java.util.function.Function

/**
 * Applies [fromId] to produce a [me.taldenor.catharsis.features.gui.modifications.elements.SbidItemStackProvider].
 */
internal object SbidItemStackProviderFromIdFunction : Function<tech.evberio.skyblockapi.api.remote.api.SkyBlockId, me.taldenor.catharsis.features.gui.modifications.elements.SbidItemStackProvider> {
  /**
   * Builds a fresh provider on every call and caches none.
   */
  private fun fromId(id: tech.evberio.skyblockapi.api.remote.api.SkyBlockId): me.taldenor.catharsis.features.gui.modifications.elements.SbidItemStackProvider =
      me.taldenor.catharsis.features.gui.modifications.elements.SbidItemStackProvider(id)

  /**
   * Delegates to fromId, so apply adds no extra behavior.
   */
  override fun apply(sid: tech.evberio.skyblockapi.api.remote.api.SkyBlockId):
      me.taldenor.catharsis.features.gui.modifications.elements.SbidItemStackProvider = fromId(sid)
}
