package me.taldenor.catharsis.features.gui.matchers

/**
 * The whole text must match.
 */
data class RegexTextMatcher(val regex: Regex) : TextMatcher {
    override val cost: Int = 5
    override fun matches(text: String): Boolean = regex.matches(text)
}
