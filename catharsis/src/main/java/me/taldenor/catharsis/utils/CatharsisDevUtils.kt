/*
 * Only declares a singleton object with no members, so it holds no state and runs nothing.
 */
package me.taldenor.catharsis.utils

object CatharsisDevUtils
