package me.taldenor.catharsis.generated

import java.util.function.Function

/**
 * Applies [idOf] to produce a [tech.evberio.skyblockapi.api.remote.api.SkyBlockId].
 */
internal object SkyBlockIdWidgetTooltipIdFunction : Function<me.taldenor.catharsis.features.gui.modifications.elements.SkyBlockIdWidgetTooltip, tech.evberio.skyblockapi.api.remote.api.SkyBlockId> {
  private fun idOf(getter: me.taldenor.catharsis.features.gui.modifications.elements.SkyBlockIdWidgetTooltip):
      tech.evberio.skyblockapi.api.remote.api.SkyBlockId = getter.id

  /**
   * The non-null parameter makes a null tooltip fail with a NullPointerException. Only non-null tooltips may reach
   * idOf.
   */
  override fun apply(getter: me.taldenor.catharsis.features.gui.modifications.elements.SkyBlockIdWidgetTooltip):
      tech.evberio.skyblockapi.api.remote.api.SkyBlockId =
    idOf(getter)
}
