package me.taldenor.catharsis.utils

import org.slf4j.Logger

/**
 * Warn-level variant that forwards both the message and the throwable to the logger.
 */
private class LoggerImplWarn2(private val logger: Logger) : (String, Throwable) -> Unit {
    override fun invoke(message: String, throwable: Throwable) = logger.warn(message, throwable)
}
