package logging

import logentry.ExceptionLog
import timber.log.Timber

/**
 * Writes the marketing SDK's log entries to the app's log.
 */
object LogHub {

    @JvmStatic
    fun log(logger: Logger, level: LogLevel, entry: Any) {
        val throwable = (entry as? ExceptionLog)?.throwable
        Timber.log(level.priority, throwable, entry.toString())
    }

    /**
     * Reports an entry through the SDK's logger: at error level, or at debug level when it only
     * matters while debugging.
     */
    @JvmStatic
    fun report(entry: Any, debugOnly: Boolean) =
        log(Logger, if (debugOnly) LogLevel.DEBUG else LogLevel.ERROR, entry)
}
