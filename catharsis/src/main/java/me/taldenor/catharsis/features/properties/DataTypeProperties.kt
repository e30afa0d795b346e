/*
 * An empty singleton object for data-type properties, with no members and no state.
 */
package me.taldenor.catharsis.features.properties

object DataTypeProperties
