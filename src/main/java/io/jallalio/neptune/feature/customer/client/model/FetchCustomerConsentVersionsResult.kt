/*
 * Turns a failed consent-versions fetch into a result. It tries to decode any HTTP error body as a
 * protobuf CustomerError, but only to enrich the logged message. Whatever is decoded, from returns
 * Error; Success wraps CustomerConsentVersions and is built by callers.
 */
package io.jallalio.neptune.feature.customer.client.model

import io.jallalio.protos.customer.http.v2.CustomerError
import logging.Logger
import retrofit2.HttpException

sealed class FetchCustomerConsentVersionsResult {
    data class Success(val customerConsentVersions: CustomerConsentVersions) :
        FetchCustomerConsentVersionsResult()
    data object Error : FetchCustomerConsentVersionsResult()

    companion object {
        fun from(throwable: Throwable): FetchCustomerConsentVersionsResult {
            // No error body is read for 401, 403 and 422 responses
            val protoError = if (throwable !is HttpException) {
                null
            } else if (throwable.code() == 401 || throwable.code() == 403 || throwable.code() == 422) {
                null
            } else {
                // Read and decode failures are caught and logged, so a bad or unreadable body
                // falls back to null instead of escaping from.
                try {
                    val errorBody = throwable.response()?.errorBody()
                    if (errorBody != null) {
                        CustomerError.ADAPTER.decode(errorBody.bytes())
                    } else {
                        null
                    }
                } catch (e: Throwable) {
                    Logger.e(
                        e,
                        "Error body is not accessible or can't be parsed into ${CustomerError::class}",
                    )
                    null
                }
            }

            Logger.logFailure(
                throwable = throwable,
                message = "Failed to fetch customer consent version " +
                    "with code = ${protoError?.code}, message = ${protoError?.message}",
            )

            // The decoded code does not change the outcome; it only appears in the log line above.
            return Error
        }
    }
}
