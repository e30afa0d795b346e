/*
 * An empty singleton object, with no state and no declared members.
 */
package me.taldenor.catharsis.features.gui.modifications.elements

object ItemStackProviders
