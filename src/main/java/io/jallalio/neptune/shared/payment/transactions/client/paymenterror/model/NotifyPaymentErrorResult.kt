/*
 * Models the outcome of notifying a payment error; from turns a failure into Error after logging
 * whatever protobuf error details the response body yields.
 */
package io.jallalio.neptune.shared.payment.transactions.client.paymenterror.model

import logging.Logger
import retrofit2.HttpException

sealed class NotifyPaymentErrorResult {

    data object Success : NotifyPaymentErrorResult()

    data object Error : NotifyPaymentErrorResult()

    companion object {

        fun from(paymentId: String, throwable: Throwable): NotifyPaymentErrorResult {
            val protoAdapter = io.jallalio.protos.pspgateway.paymenterror.http.v1.Error.ADAPTER
            val error = when {
                // Only HTTP failures other than 401, 403 and 422 have their body decoded; any read
                // or parse failure is logged and leaves error null.
                throwable is HttpException &&
                    throwable.code() != 401 &&
                    throwable.code() != 403 &&
                    throwable.code() != 422 -> try {
                    throwable.response()?.errorBody()?.bytes()?.run { protoAdapter.decode(this) }
                } catch (e: Throwable) {
                    Logger.e(
                        e,
                        "Error body is not accessible or can't be parsed into ${io.jallalio.protos.pspgateway.paymenterror.http.v1.Error::class}"
                    )
                    null
                }
                else -> null
            }
            // Reporting happens on every path, so from always returns Error.
            Logger.report(throwable, "Failed to notify error of payment $paymentId: error = ${error?.code} ${error?.message}")
            return Error
        }
    }
}
