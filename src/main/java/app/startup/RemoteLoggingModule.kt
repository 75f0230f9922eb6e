package app.startup

/**
 * The remote-logging module: its instance selects the providers of [LoggingCacheFactory],
 * [RemoteLogSenderFactory], [PrimaryClientFactory] and [SecondaryClientFactory].
 */
class RemoteLoggingModule
