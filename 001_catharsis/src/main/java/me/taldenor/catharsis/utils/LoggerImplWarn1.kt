package me.taldenor.catharsis.utils

import org.slf4j.Logger

/**
 * Wraps warn-level logging as a function taking only the message string.
 */
private class LoggerImplWarn1(private val logger: Logger) : (String) -> Unit {
    override fun invoke(message: String) = logger.warn(message)
}
