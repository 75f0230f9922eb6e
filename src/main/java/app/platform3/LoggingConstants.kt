package app.platform3

/**
 * Defaults of the logging config.
 */
object LoggingConstants {

    /**
     * Names of the log levels (io.jallalio.neptune.core.logging.client.model.Level) that are sent
     * to remote logging unless remote config says otherwise.
     */
    val REMOTE_LOGGING_ALLOWED_LOG_LEVEL = arrayOf("Warning", "Error")
}
