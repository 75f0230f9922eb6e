/*
 * Models the outcomes of a payment authorization call and turns a failed call into the Error
 * outcome. from logs the failure, adds the decoded protobuf error body when one is available, and
 * always returns Error.
 */
package io.jallalio.neptune.shared.payment.transactions.client.paymentauthorization.model

import io.jallalio.neptune.shared.payment.verification.client.verification.model.VerificationInquiry
import io.jallalio.protos.pspgateway.paymentauthorization.http.v1.Error as ProtoError
import logging.Logger
import retrofit2.HttpException

sealed class AuthorizePaymentResult {
    data object PaymentAuthorized : AuthorizePaymentResult()
    data object AuthorizationRefused : AuthorizePaymentResult()
    data class VerificationRequired(val inquiry: VerificationInquiry) :
        AuthorizePaymentResult()

    data object Error : AuthorizePaymentResult()

    companion object {
        fun from(
            paymentId: String,
            operation: String,
            throwable: Throwable
        ): AuthorizePaymentResult {
            // The body is decoded only for HTTP errors other than 401, 403 and 422; for example, a
            // 500 is decoded but a 403 is not, and its log shows null null.
            val protoError =
                if (throwable is HttpException && throwable.code() !in listOf(401, 403, 422)) {
                    // A missing or unparseable body does not fail the call; it is logged, and the
                    // error detail stays null.
                    try {
                        throwable.response()?.errorBody()?.let { ProtoError.ADAPTER.decode(it.bytes()) }
                    } catch (e: Throwable) {
                        Logger.e(
                            e,
                            "Error body is not accessible or can't be parsed into ${ProtoError::class}"
                        )
                        null
                    }
                } else null
            Logger.warn(
                throwable,
                "Failed to $operation of payment $paymentId: " +
                    "error = ${protoError?.code} ${protoError?.message}"
            )
            return AuthorizePaymentResult.Error
        }
    }
}
