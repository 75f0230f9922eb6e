/*
 * Maps a failure thrown while deleting a payment method to Error. Each function decodes an HTTP
 * error body, except for 401, 403 and 422, only to put its code and message in the log. If the
 * body is missing or cannot be decoded, the failure is logged, the error becomes null and the null
 * fields appear in the message. from reads the payment-methods error type and fromPspGw reads the
 * gateway's delete error type.
 */
package io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model

import io.jallalio.protos.payment.paymentmethods.http.v1.PaymentMethodError
import io.jallalio.protos.pspgateway.paymentmethods.app.v1beta.DeletePaymentMethodError
import logging.Logger
import retrofit2.HttpException

sealed interface DeletePaymentMethodResult {

    data object Success : DeletePaymentMethodResult
    data object Error : DeletePaymentMethodResult

    companion object {

        fun from(throwable: Throwable): DeletePaymentMethodResult {
            // Skipping these statuses means their bodies are never read. They are logged with null
            // code and message.
            val error = if (throwable is HttpException && throwable.code() !in setOf(401, 403, 422)) {
                runCatching {
                    throwable.response()?.errorBody()?.bytes()
                        ?.let { PaymentMethodError.ADAPTER.decode(it) }
                }.onFailure {
                    Logger.e(it, "Error body is not accessible or can't be parsed into ${PaymentMethodError::class}")
                }.getOrNull()
            } else {
                null
            }

            Logger.r(throwable, "Failed to delete payment method: error = ${error?.code} ${error?.message}")

            return Error
        }

        fun fromPspGw(throwable: Throwable): DeletePaymentMethodResult {
            val error = if (throwable is HttpException && throwable.code() !in setOf(401, 403, 422)) {
                runCatching {
                    throwable.response()?.errorBody()?.bytes()
                        ?.let { DeletePaymentMethodError.ADAPTER.decode(it) }
                }.onFailure {
                    Logger.e(it, "Error body is not accessible or can't be parsed into ${DeletePaymentMethodError::class}")
                }.getOrNull()
            } else {
                null
            }

            Logger.r(throwable, "Failed to delete payment method: error = ${error?.code} ${error?.message}")

            // Neither function looks at the decoded code, so every failure maps to the same
            // result.
            return Error
        }
    }
}
