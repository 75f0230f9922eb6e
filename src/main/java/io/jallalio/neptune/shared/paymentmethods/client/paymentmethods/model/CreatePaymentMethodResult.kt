/*
 * Turns a failure thrown while creating a payment method into one of a closed set of outcomes. For
 * an HTTP error other than 401, 403 or 422, the error body is decoded as a protobuf error message,
 * and its code picks the outcome. Any other throwable, or a body that is missing or fails to
 * decode, gives Error. A client-interaction-required code unpacks a packed verification inquiry
 * and maps its mode and its filled branch onto an inquiry action. The gateway variant decodes its
 * own error type but always returns Error.
 */
package io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model

import io.jallalio.neptune.shared.payment.verification.client.verification.model.VerificationInquiry
import io.jallalio.protos.payment.paymentmethods.http.v1.PaymentMethodError
import io.jallalio.protos.payment.paymentmethods.verification.v1.VerificationInquiry as VerificationInquiryProto
import io.jallalio.protos.pspgateway.paymentmethods.app.v1beta.CreatePaymentMethodError
import logging.Logger
import retrofit2.HttpException

/**
 * Sealed, so a caller's when over these cases can be exhaustive without an else branch.
 */
sealed interface CreatePaymentMethodResult {

    data class Success(val paymentMethod: PaymentMethod) : CreatePaymentMethodResult
    data object Refused : CreatePaymentMethodResult
    data class VerificationRequired(val inquiry: VerificationInquiry) : CreatePaymentMethodResult
    data object DuplicatePendingPayPal : CreatePaymentMethodResult
    data object Error : CreatePaymentMethodResult

    companion object {

        fun from(throwable: Throwable): CreatePaymentMethodResult {
            // For 401, 403 and 422 the body is never read, so these statuses always end in Error,
            // whatever the body holds.
            val error = if (throwable is HttpException && throwable.code() !in setOf(401, 403, 422)) {
                runCatching {
                    // A missing response or error body gives null here, which leads to Error
                    // below. Decode exceptions are caught by runCatching, logged and also turned
                    // into null.
                    throwable.response()?.errorBody()?.bytes()
                        ?.let { PaymentMethodError.ADAPTER.decode(it) }
                }.onFailure {
                    Logger.e(it, "Error body is not accessible or can't be parsed into ${PaymentMethodError::class}")
                }.getOrNull()
            } else {
                null
            }

            Logger.r(throwable, "Failed to create payment method: error = ${error?.code} ${error?.message}")

            // A null error has a null code, so it falls to the else branch. For example, a 500
            // whose body decodes with PAYMENT_METHOD_REFUSED gives Refused, while an IOException
            // gives Error.
            return when (error?.code) {
                PaymentMethodError.Code.PAYMENT_METHOD_REFUSED -> Refused
                PaymentMethodError.Code.CLIENT_INTERACTION_REQUIRED -> {
                    val verificationInquiryTypeUrl =
                        "type.googleapis.com/io.jallalio.protos.payment.paymentmethods.verification.v1.VerificationInquiry"

                    // Each of these three !! throws a NullPointerException if that part is absent.
                    // Nothing here catches it, so it reaches the caller of from.
                    val payload = error.payload!!
                    val clientInteractionRequiredPayload = payload.clientInteractionRequiredPayload!!
                    val interactionInformation = clientInteractionRequiredPayload.interactionInformation!!
                    // Only a packed verification inquiry can be handled as interaction information
                    require(interactionInformation.typeUrl == verificationInquiryTypeUrl) {
                        "Only $verificationInquiryTypeUrl supported."
                    }
                    // Decodes the bytes inside the packed message. A malformed value throws from
                    // here, outside the runCatching above.
                    val verificationInquiry =
                        VerificationInquiryProto.ADAPTER.decode(interactionInformation.value.toByteArray())
                    VerificationRequired(
                        VerificationInquiry(
                            id = "inquiry-id-v1-app-local",
                            action = when (verificationInquiry.verificationMode) {
                                // A mode of NONE carries no action, so it maps to Unrecognized.
                                VerificationInquiryProto.VerificationMode.NONE -> {
                                    VerificationInquiry.Action.Unrecognized
                                }
                                VerificationInquiryProto.VerificationMode.THREE_D_SECURE -> {
                                    // The branches are checked in order: identify, then challenge,
                                    // then redirect. The first non-null one wins, so an inquiry
                                    // with both identify and redirect set becomes Identify.
                                    when {
                                        verificationInquiry.identify != null -> {
                                            val identify = verificationInquiry.identify!!
                                            VerificationInquiry.Action.Adyen3ds.Identify(
                                                token = identify.token,
                                                paymentData = identify.paymentData,
                                            )
                                        }
                                        verificationInquiry.challenge != null -> {
                                            val challenge = verificationInquiry.challenge!!
                                            VerificationInquiry.Action.Adyen3ds.Challenge(
                                                token = challenge.token,
                                                paymentData = challenge.paymentData,
                                            )
                                        }
                                        verificationInquiry.redirect != null -> {
                                            val redirect = verificationInquiry.redirect!!
                                            VerificationInquiry.Action.Adyen3ds.Redirect(
                                                method = redirect.method,
                                                url = redirect.url,
                                                paymentData = redirect.paymentData,
                                            )
                                        }
                                        else -> VerificationInquiry.Action.Unrecognized
                                    }
                                }
                                // For PayPal, only redirect produces an action. Because identify
                                // and challenge are checked first, an inquiry that also sets
                                // either of them maps to Unrecognized.
                                VerificationInquiryProto.VerificationMode.PAY_PAL_REDIRECT -> {
                                    when {
                                        verificationInquiry.identify != null -> {
                                            VerificationInquiry.Action.Unrecognized
                                        }
                                        verificationInquiry.challenge != null -> {
                                            VerificationInquiry.Action.Unrecognized
                                        }
                                        verificationInquiry.redirect != null -> {
                                            val redirect = verificationInquiry.redirect!!
                                            VerificationInquiry.Action.AdyenPayPalRedirect(
                                                method = redirect.method,
                                                url = redirect.url,
                                                paymentData = redirect.paymentData,
                                            )
                                        }
                                        else -> VerificationInquiry.Action.Unrecognized
                                    }
                                }
                                else -> VerificationInquiry.Action.Unrecognized
                            },
                        ),
                    )
                }
                PaymentMethodError.Code.DUPLICATE_PENDING_PAY_PAL -> DuplicatePendingPayPal
                else -> Error
            }
        }

        /**
         * Decodes the gateway's error type only so its code and message appear in the log line.
         * The outcome does not depend on it.
         */
        fun fromPspGw(throwable: Throwable): CreatePaymentMethodResult {
            val error = if (throwable is HttpException && throwable.code() !in setOf(401, 403, 422)) {
                runCatching {
                    throwable.response()?.errorBody()?.bytes()
                        ?.let { CreatePaymentMethodError.ADAPTER.decode(it) }
                }.onFailure {
                    Logger.e(it, "Error body is not accessible or can't be parsed into ${CreatePaymentMethodError::class}")
                }.getOrNull()
            } else {
                null
            }

            Logger.r(throwable, "Failed to create payment method: error = ${error?.code} ${error?.message}")

            // Every throwable, whatever its status or body, becomes Error.
            return Error
        }
    }
}
