package app.remotelogging

import io.jallalio.neptune.core.logging.client.model.Log
import logging.RemoteLoggingTree
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import remotelog.LogSendResult
import remotelogging.UnauthedLogsSentSupplier
import timber.log.Timber
import retrofit2.HttpException
import java.net.HttpURLConnection

/**
 * Some error occurred, these might be
 * - limit reached -> put logs to cache
 * - auth error -> use unauthed client to try and send logs
 * - other errors -> return the failure
 **/
class RemoteLogsErrorHandler(
    private val dependencies: RemoteLoggingDependencies,
    private val logs: List<Log>,
) : Function<Throwable, Single<LogSendResult>> {
    override fun apply(error: Throwable): Single<LogSendResult> {
        // Only HTTP errors are classified, and 401 and 403 both count as Unauthorized; every other
        // exception becomes Unknown. The failure is then logged to non-remote trees on every path.
        val status = when (error) {
            is HttpException -> when (error.code()) {
                HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN -> LogSendResult.Failure.Unauthorized
                // too many requests
                429 -> LogSendResult.Failure.MaxMessageLimitReached
                else -> LogSendResult.Failure.Unknown
            }

            else -> LogSendResult.Failure.Unknown
        }

        Timber.forest()
            .filterNot { tree -> tree is RemoteLoggingTree }
            .forEach { tree -> tree.w("Failed to send remote logs with error = $error") }

        return when (status) {
            is LogSendResult.Failure.Unauthorized -> {
                // auth error -> use unauthed client to try and send logs
                Timber.forest()
                    .filterNot { tree -> tree is RemoteLoggingTree }
                    .forEach { tree ->
                        tree.i("Use unauthed client to send logs, because authed one failed")
                    }
                // Resends the same batch through the unauthed client, and the result of that send
                // replaces this error.
                dependencies.remoteLoggingClient.send(logs).toSingle(UnauthedLogsSentSupplier())
            }

            is LogSendResult.Failure.MaxMessageLimitReached -> {
                // Rate-limited logs are kept in the cache before the failure is emitted, so the
                // batch is not dropped.
                dependencies.remoteLoggingCache.add(logs)
                Single.just(status)
            }

            else -> Single.just(status)
        }
    }
}
