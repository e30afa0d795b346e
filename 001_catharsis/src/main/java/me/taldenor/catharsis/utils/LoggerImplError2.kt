package me.taldenor.catharsis.utils

import org.slf4j.Logger

/**
 * Error-level variant that also hands the throwable to the logger with the message.
 */
private class LoggerImplError2(private val logger: Logger) : (String, Throwable) -> Unit {
    override fun invoke(message: String, throwable: Throwable) = logger.error(message, throwable)
}
