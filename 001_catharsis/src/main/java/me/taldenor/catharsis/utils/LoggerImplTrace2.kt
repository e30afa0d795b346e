package me.taldenor.catharsis.utils

import org.slf4j.Logger

/**
 * Trace-level variant that forwards the throwable together with the message text.
 */
private class LoggerImplTrace2(private val logger: Logger) : (String, Throwable) -> Unit {
    override fun invoke(message: String, throwable: Throwable) = logger.trace(message, throwable)
}
