/*
 * An empty singleton object in the tooltip package, holding no members.
 */
package me.taldenor.catharsis.features.tooltip

object TooltipFeature
