package logentry

/**
 * A log entry of the marketing SDK for a caught exception.
 */
data class ExceptionLog(val topic: String?, val throwable: Throwable)
