package me.taldenor.catharsis.events

import net.minecraft.resources.Identifier
import tech.evberio.skyblockapi.api.events.base.SkyBlockEvent

/**
 * Fired after gui definitions have been applied.
 *
 * @property definitions the definitions that were applied.
 */
class GuiDefinitionsApplied(
    val definitions: List<Identifier>,
) : SkyBlockEvent()
