package me.taldenor.catharsis.generated

import java.util.function.Function

/**
 * Applies [idOf] to produce a [tech.evberio.skyblockapi.api.remote.api.SkyBlockId].
 */
internal object SbidItemStackProviderIdFunction : Function<me.taldenor.catharsis.features.gui.modifications.elements.SbidItemStackProvider, tech.evberio.skyblockapi.api.remote.api.SkyBlockId> {
  private fun idOf(getter: me.taldenor.catharsis.features.gui.modifications.elements.SbidItemStackProvider): tech.evberio.skyblockapi.api.remote.api.SkyBlockId = getter.id

  /**
   * The non-null parameter turns a null input into a NullPointerException. The Java Function type allows null, but
   * callers must pass a provider.
   */
  override fun apply(getter: me.taldenor.catharsis.features.gui.modifications.elements.SbidItemStackProvider): tech.evberio.skyblockapi.api.remote.api.SkyBlockId =
    idOf(getter)
}
