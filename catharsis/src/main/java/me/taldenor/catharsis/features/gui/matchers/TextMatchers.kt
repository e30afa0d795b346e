package me.taldenor.catharsis.features.gui.matchers

import com.mojang.serialization.Codec

object TextMatchers {
    /**
     * A text matcher is written as its regex.
     */
    val CODEC: Codec<TextMatcher> = Codec.STRING.xmap({ RegexTextMatcher(Regex(it)) }, { (it as RegexTextMatcher).regex.pattern })
}
