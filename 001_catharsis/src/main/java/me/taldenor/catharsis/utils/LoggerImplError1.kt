package me.taldenor.catharsis.utils

import org.slf4j.Logger

/**
 * Sends every message at error level, so it is dropped only if error is disabled.
 */
private class LoggerImplError1(private val logger: Logger) : (String) -> Unit {
    override fun invoke(message: String) = logger.error(message)
}
