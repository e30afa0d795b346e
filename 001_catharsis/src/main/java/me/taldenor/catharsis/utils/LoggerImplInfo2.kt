package me.taldenor.catharsis.utils

import org.slf4j.Logger

/**
 * Info-level variant that forwards the throwable alongside the message to the logger.
 */
private class LoggerImplInfo2(private val logger: Logger) : (String, Throwable) -> Unit {
    override fun invoke(message: String, throwable: Throwable) = logger.info(message, throwable)
}
