package app.platform3

/**
 * Build-time logging defaults.
 */
object LoggingConstants {
    /**
     * Names of the [io.jallalio.neptune.core.logging.client.model.Level]s sent to remote logging
     * until remote config says otherwise.
     */
    @JvmField
    val REMOTE_LOGGING_ALLOWED_LOG_LEVEL = arrayOf("Warning", "Error")
}
