/*
 * Maps a failed delete-profile call to a result. An HTTP error body is decoded as a protobuf
 * DeleteCustomerProfileError when possible, the failure is logged, and the decoded code picks one
 * of three error cases. Success is built by callers, since from never returns it.
 */
package io.jallalio.neptune.feature.customer.client.model

import io.jallalio.protos.customer.http.v2.DeleteCustomerProfileError
import logging.Logger
import retrofit2.HttpException

sealed class DeleteCustomerProfileResult {
    sealed class Error : DeleteCustomerProfileResult() {
        data object General : Error()
        data object InActiveTrip : Error()
        data object Unknown : Error()
    }

    data object Success : DeleteCustomerProfileResult()

    companion object {
        /**
         * Does not throw for body problems: a failed read or decode is logged and treated as no
         * decoded error.
         */
        fun from(throwable: Throwable): DeleteCustomerProfileResult {
            // No error body is read for 401, 403 and 422 responses
            val protoError = if (throwable !is HttpException) {
                // Non-HTTP failures have no body, so they end up as Unknown.
                null
            } else if (throwable.code() == 401 || throwable.code() == 403 || throwable.code() == 422) {
                null
            } else {
                try {
                    val errorBody = throwable.response()?.errorBody()
                    if (errorBody != null) {
                        DeleteCustomerProfileError.ADAPTER.decode(errorBody.bytes())
                    } else {
                        null
                    }
                } catch (e: Throwable) {
                    Logger.e(
                        e,
                        "Error body is not accessible or can't be parsed into ${DeleteCustomerProfileError::class}",
                    )
                    null
                }
            }

            Logger.logFailure(
                throwable = throwable,
                message = "Failed to delete customer profile with code = ${protoError?.code}, " +
                    "message = ${protoError?.message}",
            )

            // A null protoError from no body, a skipped status or a failed decode falls to else,
            // like CODE_INVALID; for example a 403 always gives Unknown.
            return when (protoError?.code) {
                DeleteCustomerProfileError.Code.CODE_INVALID -> Error.Unknown
                DeleteCustomerProfileError.Code.CODE_IN_ACTIVE_TRIP -> Error.InActiveTrip
                DeleteCustomerProfileError.Code.CODE_GENERAL_ERROR -> Error.General
                else -> Error.Unknown
            }
        }
    }
}
