package me.taldenor.catharsis.features.gui.definitions

import me.taldenor.catharsis.features.gui.definitions.conditions.GuiDefinitionCondition
import me.taldenor.catharsis.features.gui.definitions.slots.GuiSlotDefinition

/**
 * A pack's definition of a screen: the conditions the screen must meet and the slots it names.
 */
data class GuiDefinition(
    val conditions: List<GuiDefinitionCondition>,
    val slots: List<GuiSlotDefinition>,
) {
    fun optimize() = GuiDefinition(conditions.sortedBy { it.cost }, slots.map { GuiSlotDefinition(it.id, it.target.optimize()) })
}
