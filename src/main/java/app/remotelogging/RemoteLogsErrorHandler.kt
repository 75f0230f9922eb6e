package app.remotelogging

import io.jallalio.neptune.core.logging.client.model.Log
import logging.RemoteLoggingTree
import remotelog.LogSendResult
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
) : ui0.i_2<Throwable, si0.q_2<Any>> {
    override fun apply(error: Throwable): si0.q_2<Any> {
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

        (ol0.a_2.b_2.s() as Iterable<*>)
            .filterNot { tree -> tree is RemoteLoggingTree }
            .forEach { tree -> (tree as ol0.a_2.c_2).c("Failed to send remote logs with error = $error") }

        return when (status) {
            is LogSendResult.Failure.Unauthorized -> {
                // auth error -> use unauthed client to try and send logs
                (ol0.a_2.b_2.s() as Iterable<*>)
                    .filterNot { tree -> tree is RemoteLoggingTree }
                    .forEach { tree ->
                        (tree as ol0.a_2.c_2).p("Use unauthed client to send logs, because authed one failed")
                    }
                // Resends the same batch through the unauthed client, and the result of that send
                // replaces this error.
                zi0.n_2<Any>(
                    dependencies.remoteLoggingClient.send(logs),
                    UseUnauthedClientFurhterInterceptor(),
                    null,
                )
            }

            is LogSendResult.Failure.MaxMessageLimitReached -> {
                // Rate-limited logs are kept in the cache before the failure is emitted, so the
                // batch is not dropped.
                dependencies.remoteLoggingCache.add(logs)
                si0.q_2.h(status)
            }

            else -> si0.q_2.h(status)
        }
    }
}
