package me.taldenor.catharsis.utils

import org.slf4j.Logger

/**
 * Debug-level variant that also passes the throwable so its stack trace is logged.
 */
private class LoggerImplDebug2(private val logger: Logger) : (String, Throwable) -> Unit {
    override fun invoke(message: String, throwable: Throwable) = logger.debug(message, throwable)
}
