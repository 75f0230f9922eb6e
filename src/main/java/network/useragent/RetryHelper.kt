package network.useragent

import app.util3.SafeRunner
import retrofit2.HttpException
import retrofit2.Response

object RetryHelper {

    suspend fun <T> runWithRetry(
        successValue: T,
        onFailed: (Throwable) -> T,
        retry: suspend () -> Response<Unit>,
    ): T {
        // Errors from the call also go to onFailed, so callers handle every failure in one place.
        return SafeRunner.runCatchingSuspend {
            val response = retry.invoke()
            // An unsuccessful response is reported the same way as a thrown error
            if (response.isSuccessful) successValue else onFailed.invoke(HttpException(response))
        }.getOrElse { onFailed.invoke(it) }
    }
}
