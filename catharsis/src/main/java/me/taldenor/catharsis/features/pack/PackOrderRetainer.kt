/*
 * An empty singleton object in the pack feature package, with no members and no state.
 */
package me.taldenor.catharsis.features.pack

object PackOrderRetainer
