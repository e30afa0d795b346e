/*
 * Declares a singleton object with no members; nothing in it holds state or runs.
 */
package me.taldenor.catharsis.utils

object ItemUtils
