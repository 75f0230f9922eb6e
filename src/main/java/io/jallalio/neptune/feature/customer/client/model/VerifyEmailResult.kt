/*
 * Represents the outcome of an email verification. from maps any failure to Error, and decodes a
 * CustomerError from an HTTP error body only to add its code and message to the log.
 */
package io.jallalio.neptune.feature.customer.client.model

import io.jallalio.protos.customer.http.v2.CustomerError
import logging.Logger
import retrofit2.HttpException

sealed class VerifyEmailResult {
    /**
     * Email was successfully verified
     */
    data object Success : VerifyEmailResult()

    /** Email could not be verified */
    data object Error : VerifyEmailResult()

    companion object {
        fun from(throwable: Throwable): VerifyEmailResult {
            // The error body is only parsed for responses other than 401, 403 and 422
            val customerError: CustomerError? = (throwable as? HttpException)?.let { exception ->
                when (exception.code()) {
                    401 -> null
                    403 -> null
                    422 -> null
                    else -> runCatching { exception.response()?.errorBody()?.bytes()?.let(CustomerError.ADAPTER::decode) }
                        .getOrElse {
                            Logger.e(it, "Error body is not accessible or can't be parsed into ${CustomerError::class}")
                            null
                        }
                }
            }
            // For non-HTTP throwables, skipped status codes or unreadable bodies, the code and
            // message are logged as null.
            Logger.r(throwable, "Failed to verify email address with code = ${customerError?.code}, message = ${customerError?.message}")
            // The result is Error in every failure case, whatever the body contained.
            return Error
        }
    }
}
