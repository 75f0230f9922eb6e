/*
 * Sends every call straight to Timber's static log function with an Android log priority, so the
 * methods differ only in that priority and in whether a throwable goes along; several names in
 * each block take the same arguments and pass the same priority. Nothing is stored here, and
 * output appears only once trees are planted in Timber. When args is not empty, Timber formats the
 * message with them: d("stop %d of %d", 2, 5) logs "stop 2 of 5" at DEBUG.
 */
package logging

import android.util.Log
import timber.log.Timber

/**
 * The app's logger: each call goes to the planted [Timber] trees (logcat, Crashlytics, remote
 * logging) at the priority its name tells. A message may carry format arguments; a throwable may
 * stand before it or alone.
 */
object Logger {

    @JvmStatic
    val instance: Logger get() = this

    /**
     * Same object as instance, read from Java as getINSTANCE().
     */
    @JvmStatic
    val INSTANCE: Logger get() = this

    /**
     * Same object, read from Java as getDefault().
     */
    @JvmStatic
    val Default: Logger get() = this

    /**
     * Same object, read from Java as getLogger().
     */
    @JvmStatic
    val logger: Logger get() = this

    // Verbose
    @JvmStatic fun v(message: String?, vararg args: Any?) = Timber.log(Log.VERBOSE, message, *args)
    /**
     * The throwable comes before the message, as in Timber; a null throwable logs the message
     * alone.
     */
    @JvmStatic fun v(throwable: Throwable?, message: String?, vararg args: Any?) = Timber.log(Log.VERBOSE, throwable, message, *args)
    @JvmStatic fun verbose(message: String?, vararg args: Any?) = Timber.log(Log.VERBOSE, message, *args)
    /**
     * Despite its name, trace logs at VERBOSE like v and verbose.
     */
    @JvmStatic fun trace(message: String?, vararg args: Any?) = Timber.log(Log.VERBOSE, message, *args)

    // Debug
    @JvmStatic fun d(message: String?, vararg args: Any?) = Timber.log(Log.DEBUG, message, *args)
    @JvmStatic fun d(throwable: Throwable?, message: String?, vararg args: Any?) = Timber.log(Log.DEBUG, throwable, message, *args)
    /**
     * Logs only the throwable; Timber builds the text from its stack trace.
     */
    @JvmStatic fun d(throwable: Throwable?) = Timber.log(Log.DEBUG, throwable)
    @JvmStatic fun debug(message: String?, vararg args: Any?) = Timber.log(Log.DEBUG, message, *args)
    @JvmStatic fun debug(throwable: Throwable?, message: String?, vararg args: Any?) = Timber.log(Log.DEBUG, throwable, message, *args)
    /**
     * log writes at DEBUG, not at a level the caller picks; the throwable overload below does the
     * same.
     */
    @JvmStatic fun log(message: String?, vararg args: Any?) = Timber.log(Log.DEBUG, message, *args)
    @JvmStatic fun log(throwable: Throwable?, message: String?, vararg args: Any?) = Timber.log(Log.DEBUG, throwable, message, *args)

    // Info
    @JvmStatic fun i(message: String?, vararg args: Any?) = Timber.log(Log.INFO, message, *args)
    @JvmStatic fun i(throwable: Throwable?, message: String?, vararg args: Any?) = Timber.log(Log.INFO, throwable, message, *args)
    @JvmStatic fun info(message: String?, vararg args: Any?) = Timber.log(Log.INFO, message, *args)
    @JvmStatic fun info(throwable: Throwable?, message: String?, vararg args: Any?) = Timber.log(Log.INFO, throwable, message, *args)
    /**
     * Same priority and arguments as info with a throwable.
     */
    @JvmStatic fun infoWithCause(throwable: Throwable?, message: String?, vararg args: Any?) = Timber.log(Log.INFO, throwable, message, *args)
    @JvmStatic fun notice(message: String?, vararg args: Any?) = Timber.log(Log.INFO, message, *args)
    /**
     * logTripCancel is a plain INFO message with nothing specific to trips added.
     */
    @JvmStatic fun logTripCancel(message: String?, vararg args: Any?) = Timber.log(Log.INFO, message, *args)

    // Warn
    @JvmStatic fun w(message: String?, vararg args: Any?) = Timber.log(Log.WARN, message, *args)
    @JvmStatic fun w(throwable: Throwable?, message: String?, vararg args: Any?) = Timber.log(Log.WARN, throwable, message, *args)
    @JvmStatic fun warn(message: String?, vararg args: Any?) = Timber.log(Log.WARN, message, *args)
    @JvmStatic fun warn(throwable: Throwable?, message: String?, vararg args: Any?) = Timber.log(Log.WARN, throwable, message, *args)
    /**
     * A warning with no message: Timber uses the throwable's stack trace as the text.
     */
    @JvmStatic fun warn(throwable: Throwable?) = Timber.log(Log.WARN, throwable)
    @JvmStatic fun warning(message: String?, vararg args: Any?) = Timber.log(Log.WARN, message, *args)
    @JvmStatic fun warnWithCause(throwable: Throwable?, message: String?, vararg args: Any?) = Timber.log(Log.WARN, throwable, message, *args)

    // Error: the Crashlytics tree records those that carry a throwable.
    @JvmStatic fun e(message: String?, vararg args: Any?) = Timber.log(Log.ERROR, message, *args)
    /**
     * The parameter is named exception but accepts any Throwable.
     */
    @JvmStatic fun e(exception: Throwable?, message: String?, vararg args: Any?) = Timber.log(Log.ERROR, exception, message, *args)
    @JvmStatic fun e(exception: Throwable?) = Timber.log(Log.ERROR, exception)
    @JvmStatic fun error(message: String?, vararg args: Any?) = Timber.log(Log.ERROR, message, *args)
    @JvmStatic fun error(throwable: Throwable?, message: String?, vararg args: Any?) = Timber.log(Log.ERROR, throwable, message, *args)
    @JvmStatic fun error(throwable: Throwable?) = Timber.log(Log.ERROR, throwable)
    @JvmStatic fun errorWithCause(throwable: Throwable?, message: String?, vararg args: Any?) = Timber.log(Log.ERROR, throwable, message, *args)
    /**
     * Unlike the other message overloads, message is non-null here, so a Java caller passing null
     * gets Kotlin's parameter-check exception before Timber is called; the throwable overload
     * below accepts null.
     */
    @JvmStatic fun logError(message: String, vararg args: Any?) = Timber.log(Log.ERROR, message, *args)
    @JvmStatic fun logError(throwable: Throwable?, message: String?, vararg args: Any?) = Timber.log(Log.ERROR, throwable, message, *args)
    @JvmStatic fun logFailure(throwable: Throwable?, message: String?, vararg args: Any?) = Timber.log(Log.ERROR, throwable, message, *args)
    @JvmStatic fun report(throwable: Throwable?, message: String?, vararg args: Any?) = Timber.log(Log.ERROR, throwable, message, *args)
    /**
     * r, report, nonFatal and recordError all behave like e with a throwable and a message.
     */
    @JvmStatic fun r(throwable: Throwable?, message: String?, vararg args: Any?) = Timber.log(Log.ERROR, throwable, message, *args)
    @JvmStatic fun nonFatal(throwable: Throwable?, message: String?, vararg args: Any?) = Timber.log(Log.ERROR, throwable, message, *args)
    @JvmStatic fun recordError(throwable: Throwable?, message: String?, vararg args: Any?) = Timber.log(Log.ERROR, throwable, message, *args)

    /** Sends [info] (message, cause, logger name, debug details) to the remote log. */
    @JvmStatic fun logRemote(info: Throwable) = Timber.log(Log.ERROR, info)

    // Assert
    @JvmStatic fun wtf(message: String?, vararg args: Any?) = Timber.log(Log.ASSERT, message, *args)
    /**
     * ASSERT is the highest Android log priority, above ERROR.
     */
    @JvmStatic fun wtf(throwable: Throwable?, message: String?, vararg args: Any?) = Timber.log(Log.ASSERT, throwable, message, *args)
}
