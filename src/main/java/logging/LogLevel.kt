package logging

import android.util.Log

/**
 * Levels of the marketing SDK's log entries, with the Android log priority each is written at.
 */
enum class LogLevel(val priority: Int) {
    DEBUG(Log.DEBUG),
    ERROR(Log.ERROR),
}
