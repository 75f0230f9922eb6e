/*
 * Models the outcome of notifying a payment interruption and turns a failed call's throwable into
 * the Error result, first extracting any gateway error code and message for the log.
 */
package io.jallalio.neptune.shared.payment.transactions.client.paymentinterruption.model

import io.jallalio.protos.pspgateway.paymentinterruption.http.v1.Error as ErrorProto
import logging.Logger
import retrofit2.HttpException

sealed class NotifyPaymentInterruptedResult {

    data object Success : NotifyPaymentInterruptedResult()

    data object Error : NotifyPaymentInterruptedResult()

    companion object {
        fun from(
            paymentId: String,
            throwable: Throwable,
        ): NotifyPaymentInterruptedResult {
            // A null from any step, such as a non-HTTP throwable or an unreadable body, leaves
            // error null, so the log then shows "null null".
            val error = (throwable as? HttpException)
                ?.takeUnless { it.code() in listOf(401, 403, 422) } // No protobuf error body is parsed for these codes
                ?.runCatching { response()?.errorBody()?.bytes()?.let { ErrorProto.ADAPTER.decode(it) } }
                ?.onFailure { throwable -> Logger.e(throwable, "Error body is not accessible or can't be parsed into ${ErrorProto::class}") }
                ?.getOrNull()
            val errorCode = error?.code
            val errorMessage = error?.message
            Logger.r(
                throwable,
                "Failed to notify interruption of payment $paymentId: error = $errorCode $errorMessage",
            )
            // Every failure maps to Error, and parsed details only enrich the log.
            return Error
        }
    }
}
