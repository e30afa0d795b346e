/*
 * A logging facade with five levels, where each level takes a message, an optional throwable and
 * an optional prefix. Implementations supply the three-argument form for each level plus
 * featureLogger(name), and every shorter overload forwards to that form. The companion builds
 * instances over SLF4J loggers. It uses one shared StackWalker to name loggers after the calling
 * class or after that class's FeatureName annotation.
 */
package me.taldenor.catharsis.utils

import org.slf4j.Logger
import org.slf4j.LoggerFactory

interface CatharsisLogger {

    fun featureLogger(name: String): CatharsisLogger

    fun trace(message: String) = trace(message, null as Throwable?, null)
    fun trace(message: String, throwable: Throwable) = trace(message, throwable, null)
    fun trace(message: String, prefix: String) = trace(message, null as Throwable?, prefix)
    /**
     * Only this form is abstract for each level; the one- and two-argument overloads above pass
     * null for whatever they leave out.
     */
    fun trace(message: String, throwable: Throwable? = null, prefix: String? = null)

    fun debug(message: String) = debug(message, null as Throwable?, null)
    fun debug(message: String, throwable: Throwable) = debug(message, throwable, null)
    fun debug(message: String, prefix: String) = debug(message, null as Throwable?, prefix)
    fun debug(message: String, throwable: Throwable? = null, prefix: String? = null)

    fun info(message: String) = info(message, null as Throwable?, null)
    fun info(message: String, throwable: Throwable) = info(message, throwable, null)
    fun info(message: String, prefix: String) = info(message, null as Throwable?, prefix)
    fun info(message: String, throwable: Throwable? = null, prefix: String? = null)

    fun warn(message: String) = warn(message, null as Throwable?, null)
    fun warn(message: String, throwable: Throwable) = warn(message, throwable, null)
    fun warn(message: String, prefix: String) = warn(message, null as Throwable?, prefix)
    fun warn(message: String, throwable: Throwable? = null, prefix: String? = null)

    fun error(message: String) = error(message, null as Throwable?, null)
    fun error(message: String, throwable: Throwable) = error(message, throwable, null)
    fun error(message: String, prefix: String) = error(message, null as Throwable?, prefix)
    fun error(message: String, throwable: Throwable? = null, prefix: String? = null)

    /**
     * Returns the block's value, or logs the throwable at error level with message and returns
     * null. A block that itself returns null gives the same result, so null alone does not prove a
     * failure.
     */
    fun <Return : Any?> runCatching(message: String, block: () -> Return?): Return? {
        return try {
            block()
        } catch (e: Throwable) {
            this.error(message, e)
            null
        }
    }

    companion object {
        /**
         * RETAIN_CLASS_REFERENCE is required for callerClass, which otherwise throws
         * UnsupportedOperationException.
         */
        internal val STACK_WALKER = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE)

        fun named(name: String): CatharsisLogger = LoggerImpl(LoggerFactory.getLogger(name))

        /**
         * callerClass is the class that called autoResolve. Because simpleName is used, same-named
         * classes in different packages share one logger name.
         */
        fun autoResolve(): CatharsisLogger = LoggerImpl(LoggerFactory.getLogger(STACK_WALKER.callerClass.simpleName))

        // Names the feature logger after the caller's @FeatureName, or its class name if absent.
        fun CatharsisLogger.featureLogger(): CatharsisLogger {
            // Resolves to the class that invoked this extension, not to the receiver logger's
            // class.
            val callerClass = STACK_WALKER.callerClass

            val featureName = callerClass.annotations.filterIsInstance<FeatureName>().firstOrNull()?.name ?: callerClass.simpleName
            return this.featureLogger(featureName)
        }
    }
}
