/*
 * Turns a failed sign-up IP address call into a result. For HTTP errors other than 401, 403 and
 * 422, it decodes a CustomerError from the body only to log its code and message. The outcome is
 * Error either way.
 */
package io.jallalio.neptune.feature.customer.client.model

import io.jallalio.protos.customer.http.v2.CustomerError
import logging.Logger

sealed class SendSignUpIpAddressResult {
    data object Success : SendSignUpIpAddressResult()

    data object Error : SendSignUpIpAddressResult()

    companion object {
        fun from(throwable: Throwable): SendSignUpIpAddressResult {
            val httpException = throwable as? retrofit2.HttpException

            // The error body is only parsed for statuses other than 401, 403 and 422.
            val customerError = if (httpException != null && httpException.code().let { it != 401 && it != 403 && it != 422 }) {
                // A missing response or body gives null; decode failures are logged and also give
                // null.
                runCatching { httpException.response()?.errorBody()?.bytes()?.let { CustomerError.ADAPTER.decode(it) } }
                    .onFailure { error -> Logger.error(error, "Error body is not accessible or can't be parsed into ${CustomerError::class}") }
                    .getOrNull()
            } else {
                null
            }

            Logger.warn(throwable, "Failed to send sign up ip address with code = ${customerError?.code}, message = ${customerError?.message}")

            return Error
        }
    }
}
