package me.taldenor.catharsis.features.gui.modifications.elements

/**
 * A widget a pack adds to a screen; [command] is what clicking it runs, if anything.
 */
data class GuiWidgetElement(val command: String?)
