/*
 * Tests whether a text matches; each matcher also carries an integer cost.
 */
package me.taldenor.catharsis.features.gui.matchers

interface TextMatcher {
    val cost: Int
    fun matches(text: String): Boolean
}
