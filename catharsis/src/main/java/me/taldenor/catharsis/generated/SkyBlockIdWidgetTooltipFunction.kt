/*
 * Builds a SkyBlockIdWidgetTooltip from an id and two optional flags, packaged as a three-argument
 * Function3. Only the flags that are present are passed to the constructor. Any flag that is
 * absent falls back to the constructor's own default.
 */
package me.taldenor.catharsis.generated

import com.mojang.datafixers.util.Function3

import java.util.Optional

/**
 * Applies [tooltipFrom] to produce a [me.taldenor.catharsis.features.gui.modifications.elements.SkyBlockIdWidgetTooltip].
 */
internal object SkyBlockIdWidgetTooltipFunction : Function3<tech.evberio.skyblockapi.api.remote.api.SkyBlockId, Optional<Boolean>, Optional<Boolean>, me.taldenor.catharsis.features.gui.modifications.elements.SkyBlockIdWidgetTooltip> {
  /**
   * Picks the constructor call to match the flags that are present. For example, an empty showName
   * with showLore = Optional.of(true) takes the third branch and yields
   * SkyBlockIdWidgetTooltip(id, withLore = true).
   */
  private fun tooltipFrom(
    id: tech.evberio.skyblockapi.api.remote.api.SkyBlockId,
    showName: Optional<Boolean>,
    showLore: Optional<Boolean>,
  ): me.taldenor.catharsis.features.gui.modifications.elements.SkyBlockIdWidgetTooltip = when {
    // When both flags are present, the three-argument call sets the name and lore values
    // explicitly.
    showName.isPresent && showLore.isPresent ->
        me.taldenor.catharsis.features.gui.modifications.elements.SkyBlockIdWidgetTooltip(id, showName.get(),
        showLore.get())
    // When only the name flag is given, lore is left at the constructor default.
    showName.isPresent ->
        me.taldenor.catharsis.features.gui.modifications.elements.SkyBlockIdWidgetTooltip(id, showName.get())
    // The named argument skips the name parameter, so the name keeps its default while lore is
    // set.
    showLore.isPresent ->
        me.taldenor.catharsis.features.gui.modifications.elements.SkyBlockIdWidgetTooltip(id, withLore = showLore.get())
    else ->
        me.taldenor.catharsis.features.gui.modifications.elements.SkyBlockIdWidgetTooltip(id)
  }

  /**
   * The `!!` operators turn a null id or a null Optional into a NullPointerException. An empty
   * Optional is still accepted and falls through to the default branches.
   */
  override fun apply(
    sid: tech.evberio.skyblockapi.api.remote.api.SkyBlockId?,
    showName: Optional<Boolean>?,
    showLore: Optional<Boolean>?,
  ): me.taldenor.catharsis.features.gui.modifications.elements.SkyBlockIdWidgetTooltip =
      tooltipFrom(sid!!, showName!!, showLore!!)
}
