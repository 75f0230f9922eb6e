/*
 * Sends Timber logs whose level remote config allows to a log sink as structured entries holding
 * level, message, time, user agent, service, logger name and stack trace.
 */
package logging

import android.util.Log
import app.config.SettingsReader
import app.logging.RemoteLoggingConfig
import io.jallalio.neptune.contract.model.VersionConfig
import io.jallalio.neptune.core.logging.client.model.Level
import timber.log.Timber
import network.useragent.UserAgents
import remotelog.RemoteLogInfo
import remotelogging.LogSink

internal class RemoteLoggingTree(
    private val configProvider: SettingsReader,
    private val versionConfig: VersionConfig,
    private val remoteLoggingBuffer: LogSink,
) : Timber.Tree() {

    init {
        // Each planted tree other than a RemoteLoggingTree logs the allowed levels once, when this
        // tree is built.
        Timber.forest().filterNot { tree -> tree is RemoteLoggingTree }.forEach { tree ->
            tree.i("Remote logging enabled for log levels: ${configProvider.readValue(RemoteLoggingConfig.allowedLogLevels)}")
        }
    }

    /**
     * Config is read on every call, so changes apply at once; the level's name must appear in the
     * allowed list.
     */
    override fun isLoggable(priority: Int): Boolean {
        val level = Level.fromLogPriority(priority)
        return configProvider.readValue(RemoteLoggingConfig.allowedLogLevels).contains(level.name)
    }

    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        val remoteInfo = throwable as? RemoteLogInfo
        // For a RemoteLogInfo wrapper, the stack trace comes from its cause rather than from the
        // wrapper itself.
        val stackTrace = if (remoteInfo != null) {
            Log.getStackTraceString(remoteInfo.cause)
        } else {
            Log.getStackTraceString(throwable)
        }
        // The text is taken from the wrapper's message first, then the given message, then the
        // throwable's message, and finally the literal "Empty message".
        val log = remoteInfo?.message ?: message.ifEmpty { throwable?.message ?: "Empty message" }
        // Removes any copy of the stack trace from the text, so the trace is sent only in its own
        // field.
        val logReplacedStackTrace = log.replace(stackTrace, "").trim()

        val network = Level.fromLogPriority(priority)
        val timestamp = System.currentTimeMillis()
        val userAgent = UserAgents.buildUserAgent(versionConfig)
        val service = "pas-android"
        // Set only when a wrapper names a logger, and then gets a fixed package prefix; otherwise
        // it is null.
        val loggerName = remoteInfo?.logger?.let { "com.example.pas-android.$it" }
        val debugInfo = remoteInfo?.debugInfo

        val newLog = io.jallalio.neptune.core.logging.client.model.Log(
            network,
            logReplacedStackTrace,
            timestamp,
            userAgent,
            service,
            loggerName,
            stackTrace,
            debugInfo
        )

        remoteLoggingBuffer.log(newLog)
    }

}
