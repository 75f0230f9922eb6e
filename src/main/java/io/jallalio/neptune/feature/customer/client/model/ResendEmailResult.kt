/*
 * Turns a failed resend-email call into a ResendEmailResult. A 401 short-circuits to Unauthorized.
 * For other HTTP statuses outside 403 and 422, the error body is decoded as a LoginFlowError, and
 * its code picks the Error case.
 */
package io.jallalio.neptune.feature.customer.client.model

import io.jallalio.protos.customer.http.v2.LoginFlowError
import logging.Logger

sealed class ResendEmailResult {
    data object Success : ResendEmailResult()

    sealed class Error : ResendEmailResult() {
        data object Unauthorized : Error()
        data object General : Error()
        data object InvalidEmailTransientBounce : Error()
        data object InvalidEmailPermanentBounce : Error()
        data object InvalidEmailLimit : Error()
        data object EmailAlreadyVerified : Error()
        data object Unknown : Error()
    }

    companion object {
        /**
         * Never returns Success; every path ends in an Error subtype.
         */
        fun from(throwable: Throwable): ResendEmailResult {
            val httpException = throwable as? retrofit2.HttpException

            if (httpException?.code() == 401) {
                Logger.warn(throwable, "Failed to get login flow - unauthorized")
                return Error.Unauthorized
            }

            // The error body is only parsed for statuses other than 401, 403 and 422.
            val loginFlowError = if (throwable is retrofit2.HttpException && throwable.code().let { it != 401 && it != 403 && it != 422 }) {
                // A missing response or body yields null. A decode failure is logged and also
                // yields null, so both fall through to Unknown.
                runCatching { throwable.response()?.errorBody()?.bytes()?.let { LoginFlowError.ADAPTER.decode(it) } }
                    .onFailure { error -> Logger.error(error, "Error body is not accessible or can't be parsed into ${LoginFlowError::class}") }
                    .getOrNull()
            } else {
                null
            }

            Logger.warn(throwable, "Failed to get login flow with code = ${loginFlowError?.code}, message = ${loginFlowError?.message}")

            // Example: a 500 whose body decodes with CODE_INVALID_EMAIL_LIMIT gives
            // InvalidEmailLimit, while a 403, a 422 or a non-HTTP throwable leaves the code null
            // and gives Unknown.
            return when (loginFlowError?.code) {
                // CODE_INVALID maps to Unknown, the same as an unrecognised code.
                LoginFlowError.Code.CODE_INVALID -> Error.Unknown
                LoginFlowError.Code.CODE_GENERAL_ERROR -> Error.General
                LoginFlowError.Code.CODE_INVALID_EMAIL_TRANSIENT_BOUNCE -> Error.InvalidEmailTransientBounce
                LoginFlowError.Code.CODE_INVALID_EMAIL_PERMANENT_BOUNCE -> Error.InvalidEmailPermanentBounce
                LoginFlowError.Code.CODE_INVALID_EMAIL_LIMIT -> Error.InvalidEmailLimit
                LoginFlowError.Code.CODE_EMAIL_ALREADY_VERIFIED -> Error.EmailAlreadyVerified
                else -> Error.Unknown
            }
        }
    }
}
