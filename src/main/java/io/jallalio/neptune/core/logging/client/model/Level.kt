package io.jallalio.neptune.core.logging.client.model

import android.util.Log as AndroidLog
import com.fasterxml.jackson.annotation.JsonValue

/**
 * Log levels; [fromLogPriority] maps an Android log priority to a level.
 */
enum class Level(@field:JsonValue val fieldName: String) {
    /**
     * fieldName is the serialized value, so Verbose is written as "TRACE", not as its enum name.
     */
    Verbose("TRACE"),
    Debug("DEBUG"),
    Info("INFO"),
    Warning("WARN"),
    Error("ERROR"),
    ;

    companion object {

        /**
         * Unmapped priorities, such as ASSERT, fall back to Verbose.
         */
        fun fromLogPriority(priority: Int): Level {
            return when (priority) {
                AndroidLog.VERBOSE -> Verbose
                AndroidLog.DEBUG -> Debug
                AndroidLog.INFO -> Info
                AndroidLog.WARN -> Warning
                AndroidLog.ERROR -> Error
                else -> Verbose // Default to lowest level.
            }
        }
    }
}
