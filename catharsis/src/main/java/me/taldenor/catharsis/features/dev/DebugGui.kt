/*
 * An empty singleton object, with no state and no declared members.
 */
package me.taldenor.catharsis.features.dev

object DebugGui
