package me.taldenor.catharsis.features.gui.definitions

import me.taldenor.catharsis.events.GuiDefinitionsApplied
import me.taldenor.catharsis.events.SlotChangedEvent
import me.taldenor.catharsis.generated.CatharsisCodecs
import me.taldenor.catharsis.utils.TypedResourceManager
import me.taldenor.catharsis.utils.TypedResourceParser
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen
import net.minecraft.resources.Identifier
import net.minecraft.server.packs.resources.ResourceManager
import net.minecraft.server.packs.resources.ResourceManagerReloadListener
import tech.evberio.skyblockapi.api.events.base.Subscription
import tech.evberio.skyblockapi.helpers.McScreen

/**
 * Loads the packs' `catharsis/gui_definitions/<id>.json` at each reload and applies those whose
 * conditions all match the open container screen whenever one of its slots changes.
 */
object GuiDefinitions : ResourceManagerReloadListener {
    private val parser = TypedResourceParser(CatharsisCodecs.getCodec<GuiDefinition>())
    private var definitions: Map<Identifier, GuiDefinition> = emptyMap()
    private var slotIds: Map<Int, Identifier> = emptyMap()
    private var screen: AbstractContainerScreen<*>? = null

    override fun onResourceManagerReload(manager: ResourceManager) {
        definitions = TypedResourceManager(manager).loadAll("catharsis/gui_definitions", parser).mapValues { it.value.optimize() }
        slotIds = emptyMap()
    }

    @Subscription
    fun onSlotChanged(event: SlotChangedEvent) {
        val slots = event.screen.menu.slots
        val applied = definitions.filterValues { definition -> definition.conditions.all { it.matches(slots, event.screen) } }
        slotIds = slots.mapNotNull { slot ->
            applied.values.firstNotNullOfOrNull { definition ->
                definition.slots.firstOrNull { it.matches(slots, slot.index, slot.item) }?.id
            }?.let { slot.index to it }
        }.toMap()
        screen = event.screen
        GuiDefinitionsApplied(applied.keys.toList()).post()
    }

    /**
     * The id of the slot definition that matches the slot at this index of the open screen.
     */
    fun getSlot(index: Int): Identifier? = slotIds[index]?.takeIf { McScreen.asMenu === screen }
}
