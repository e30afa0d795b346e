/*
 * An empty singleton object in the pack feature package, holding no state or members.
 */
package me.taldenor.catharsis.features.pack

object PackConflictManager
