/*
 * Acts as the failure function handed to RetryHelper for vote submission. It receives the final
 * throwable, tries to decode a CylaLioError from an HTTP error body, logs the outcome, and returns
 * Failed on every path.
 */
package app.cylalio

import logging.Logger
import app.cylalio.model.CylaLioResult
import io.jallalio.protos.stopnetwork.cylalio.http.v1.CylaLioError
import retrofit2.HttpException

internal class SubmitErrorMapper(private val receiver: CylaLioResult.Companion) :
    (Throwable) -> CylaLioResult {
    override fun invoke(throwable: Throwable): CylaLioResult {
        // Decode the protobuf error body unless the status is 401, 403 or 422
        val errorResponse = if (throwable is HttpException) {
            when (throwable.code()) {
                // As in category loading, these statuses are logged without a server code or
                // message.
                401, 403, 422 -> null
                else -> try {
                    throwable.response()?.errorBody()?.bytes()?.let {
                        CylaLioError.ADAPTER.decode(it)
                    }
                } catch (e: Throwable) {
                    Logger.error(
                        e,
                        "Error body is not accessible or can't be parsed into ${CylaLioError::class}"
                    )
                    null
                }
            }
        } else {
            null
        }

        // A non-HTTP throwable, such as a connection failure, reaches this report with both error
        // fields null.
        Logger.report(
            throwable,
            "Failed to submit stop vote: " +
                "error = ${errorResponse?.code} ${errorResponse?.message}"
        )
        return CylaLioResult.Failed
    }
}
