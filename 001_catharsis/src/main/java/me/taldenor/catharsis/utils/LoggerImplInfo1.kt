package me.taldenor.catharsis.utils

import org.slf4j.Logger

/**
 * Wraps info-level logging as a one-argument function value for simple message callbacks.
 */
private class LoggerImplInfo1(private val logger: Logger) : (String) -> Unit {
    override fun invoke(message: String) = logger.info(message)
}
