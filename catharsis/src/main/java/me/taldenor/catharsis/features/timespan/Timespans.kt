/*
 * An empty singleton object in the timespan package, holding no members.
 */
package me.taldenor.catharsis.features.timespan

object Timespans
