package logentry

/**
 * A log entry of the marketing SDK for a caught exception (written from its callers).
 */
data class ExceptionLog(val topic: String?, val throwable: Throwable)
