package app.logging

import app.config.SettingsFactory
import app.config.SettingsSource
import app.platform3.LoggingConstants

/**
 * [LoggingConstants.REMOTE_LOGGING_ALLOWED_LOG_LEVEL] lists the log levels which are allowed to be sent to remote logging.
 */
object RemoteLoggingConfig : SettingsSource {

    private val group = SettingsFactory("remoteLogging")

    /**
     * The default comes from the constant array, exposed as a List; only listed levels go to
     * remote logging.
     */
    val allowedLogLevels =
        group.registerSetting(
            "remoteLogging_allowedLogLevel",
            LoggingConstants.REMOTE_LOGGING_ALLOWED_LOG_LEVEL.asList(),
        )

    override fun getSettings() = group.entries
}
