package me.taldenor.catharsis.utils

import org.slf4j.Logger

/**
 * Lets debug logging be passed wherever a plain (String) -> Unit is expected.
 */
private class LoggerImplDebug1(private val logger: Logger) : (String) -> Unit {
    override fun invoke(message: String) = logger.debug(message)
}
