/*
 * Turns CatharsisLogger calls into lines on one slf4j Logger. Each level method hands log() the
 * two function objects of its level, one for a bare line and one that also passes a throwable.
 * log() builds the line and picks between them. A logger from featureLogger shares the same slf4j
 * logger and differs only in the feature name it puts first.
 */
package me.taldenor.catharsis.utils

import org.slf4j.Logger

/**
 * The [CatharsisLogger] over slf4j; a feature logger and a prefix each mark the line in brackets.
 */
class LoggerImpl(private val logger: Logger, private val feature: String? = null) : CatharsisLogger {

    /**
     * The name replaces this logger's feature rather than nesting under it, so a feature logger
     * made from another carries only the new name.
     */
    override fun featureLogger(name: String): CatharsisLogger = LoggerImpl(logger, name)

    override fun trace(message: String, throwable: Throwable?, prefix: String?) =
        log(PlainTrace(logger), TraceWithThrowable(logger), message, throwable, prefix)

    override fun debug(message: String, throwable: Throwable?, prefix: String?) =
        log(PlainDebug(logger), DebugWithThrowable(logger), message, throwable, prefix)

    override fun info(message: String, throwable: Throwable?, prefix: String?) =
        log(PlainInfo(logger), InfoWithThrowable(logger), message, throwable, prefix)

    override fun warn(message: String, throwable: Throwable?, prefix: String?) =
        log(PlainWarn(logger), WarnWithThrowable(logger), message, throwable, prefix)

    override fun error(message: String, throwable: Throwable?, prefix: String?) =
        log(PlainError(logger), ErrorWithThrowable(logger), message, throwable, prefix)

    /**
     * Both callbacks are bound to the same logger at the same level; which one runs depends only
     * on whether a throwable was given.
     */
    private fun log(
        plain: (String) -> Unit,
        withThrowable: (String, Throwable) -> Unit,
        message: String,
        throwable: Throwable?,
        prefix: String?,
    ) {
        // Feature comes before prefix, each bracketed with a trailing space: feature "gui", prefix
        // "slots" and message "moved" give "[gui] [slots] moved"; with both null the message goes
        // out unchanged.
        val line = listOfNotNull(feature, prefix).joinToString("") { "[$it] " } + message
        if (throwable == null) plain(line) else withThrowable(line, throwable)
    }
}

/**
 * There is one small class per level and form, each forwarding to the slf4j method of that name,
 * so log() can take them as plain Kotlin function types.
 */
private class PlainTrace(private val logger: Logger) : (String) -> Unit {
    override fun invoke(message: String) = logger.trace(message)
}

private class TraceWithThrowable(private val logger: Logger) : (String, Throwable) -> Unit {
    override fun invoke(message: String, throwable: Throwable) = logger.trace(message, throwable)
}

private class PlainDebug(private val logger: Logger) : (String) -> Unit {
    override fun invoke(message: String) = logger.debug(message)
}

private class DebugWithThrowable(private val logger: Logger) : (String, Throwable) -> Unit {
    override fun invoke(message: String, throwable: Throwable) = logger.debug(message, throwable)
}

private class PlainInfo(private val logger: Logger) : (String) -> Unit {
    override fun invoke(message: String) = logger.info(message)
}

private class InfoWithThrowable(private val logger: Logger) : (String, Throwable) -> Unit {
    override fun invoke(message: String, throwable: Throwable) = logger.info(message, throwable)
}

private class PlainWarn(private val logger: Logger) : (String) -> Unit {
    override fun invoke(message: String) = logger.warn(message)
}

private class WarnWithThrowable(private val logger: Logger) : (String, Throwable) -> Unit {
    override fun invoke(message: String, throwable: Throwable) = logger.warn(message, throwable)
}

private class PlainError(private val logger: Logger) : (String) -> Unit {
    override fun invoke(message: String) = logger.error(message)
}

private class ErrorWithThrowable(private val logger: Logger) : (String, Throwable) -> Unit {
    override fun invoke(message: String, throwable: Throwable) = logger.error(message, throwable)
}
