/*
 * Captures standard error while logging through CatharsisLogger and checks the written text. Every
 * level appears with the logger name, and a feature name and a prefix each appear in square
 * brackets. autoResolve names the logger after the calling class and takes the feature from that
 * class's @FeatureName. Catharsis.runCatching logs a thrown error under the Catharsis name and
 * returns null.
 */
package me.taldenor.catharsis.utils

import kotlin.test.Test
import kotlin.test.assertContains
import kotlin.test.assertNull
import me.taldenor.catharsis.Catharsis
import me.taldenor.catharsis.captureErr
import me.taldenor.catharsis.utils.CatharsisLogger.Companion.featureLogger

@FeatureName("Feature A")
class LoggingTest {
    @Test
    fun `each level reaches slf4j, with the feature name and the prefix marked`() {
        val text = captureErr {
            val logger = CatharsisLogger.named("Named")
            logger.trace("t")
            logger.debug("d", "pre")
            logger.info("i")
            logger.featureLogger("Feat").warn("w", "pre")
            logger.error("e", IllegalStateException("boom"))
        }
        // The feature tag comes before the prefix tag, as in [Feat] [pre] w, and the exception's
        // type and message are expected in the output too.
        listOf("TRACE Named - t", "DEBUG Named - [pre] d", "INFO Named - i", "WARN Named - [Feat] [pre] w", "ERROR Named - e", "IllegalStateException: boom")
            .forEach { assertContains(text, it) }
    }

    @Test
    fun `the caller names the logger and its @FeatureName the feature`() {
        val text = captureErr { CatharsisLogger.autoResolve().featureLogger().info("x") }
        assertContains(text, "INFO LoggingTest - [Feature A] x")
    }

    @Test
    fun `runCatching logs a throw and gives null`() {
        var result: Int? = 0
        val text = captureErr { result = Catharsis.runCatching("failed") { error("boom") } }
        assertNull(result)
        assertContains(text, "ERROR Catharsis - failed")
    }
}
