/*
 * An empty singleton object for nametag text replacements, holding no members.
 */
package me.taldenor.catharsis.features.text.targets

object NametagTextReplacements
