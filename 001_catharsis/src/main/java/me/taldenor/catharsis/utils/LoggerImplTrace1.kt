package me.taldenor.catharsis.utils

import org.slf4j.Logger

/**
 * Trace-level messages are discarded unless trace is enabled for this logger.
 */
private class LoggerImplTrace1(private val logger: Logger) : (String) -> Unit {
    override fun invoke(message: String) = logger.trace(message)
}
