/*
 * Turns any trip history failure into a single error result. When the backend's error code and
 * message can be read from the response, they are added to the log.
 */
package app.triphistory

import app.trip2.TripHistoryResult
import io.jallalio.protos.triphistory.http.v1.TripHistoryError
import timber.log.Timber
import retrofit2.HttpException
import io.reactivex.rxjava3.functions.Function
/**
 * Maps any failure to TripHistoryResult.Error. A decoded error body only adds detail to the log.
 */
class TripHistoryErrorHandler : Function<Throwable, TripHistoryResult> {

    override fun apply(error: Throwable): TripHistoryResult {
        val tripHistoryError: TripHistoryError? = when (error) {
            // The error body is not parsed for 401, 403 and 422 responses
            is HttpException -> when (error.code()) {
                // For these statuses the code and message in the log stay null.
                401, 403, 422 -> null
                else -> runCatching {
                    // Reading the body with bytes() and decoding the proto can each throw.
                    // runCatching catches either failure, logs a warning and yields null.
                    error.response()?.errorBody()?.bytes()
                        ?.let { TripHistoryError.ADAPTER.decode(it) }
                }.onFailure { nestedError ->
                    Timber.w(nestedError, "Error body is not accessible or can't be parsed into ${TripHistoryError::class}")
                }.getOrNull()
            }

            else -> null
        }

        Timber.e(
            error,
            "Failed to get trip history " +
                "with code = ${tripHistoryError?.code}, message = ${tripHistoryError?.message}",
        )

        // The same Error value is returned for every failure, so callers cannot tell an HTTP
        // status apart from a network or parsing failure.
        return TripHistoryResult.Error
    }
}
