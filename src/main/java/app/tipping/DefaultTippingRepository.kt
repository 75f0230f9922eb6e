/*
 * Implements TippingRepository on top of TippingApi by sending each request through
 * RetryHelper.runWithRetry with a success value, a failure lambda, and a block that converts the
 * app.tipping2 request into its wire message before calling the API. Both failure lambdas follow
 * one pattern: for HTTP errors other than 401, 403 and 422 they try to decode the error body as
 * TippingError, then report the throwable with the trip id and any decoded code and message.
 */
package app.tipping

import app.payment.proto.toProto
import app.payment.verification.toAnyReply
import app.payment.verification.toInquiry
import app.tipping2.DismissTipping as DismissTipping2
import app.tipping2.TipDriver as TipDriver2
import app.tipping2.TippingResult
import app.tipping2.VerificationState
import io.jallalio.protos.paymentpassenger.drivertipping.http.v1.DismissTipping
import io.jallalio.protos.paymentpassenger.drivertipping.http.v1.Money
import io.jallalio.protos.paymentpassenger.drivertipping.http.v1.TipDriver
import io.jallalio.protos.paymentpassenger.drivertipping.http.v1.TippingError
import logging.Logger
import network.useragent.RetryHelper
import retrofit2.HttpException

public class DefaultTippingRepository(
    private val apiClient: TippingApi,
) : TippingRepository {

    /**
     * The decoded error code picks the VerificationState; a non-HTTP exception or an undecoded
     * body leaves the code null and yields Unknown.
     */
    override suspend fun tipDriver(request: TipDriver2): VerificationState {
        return RetryHelper.runWithRetry(
            VerificationState.Success,
            { throwable ->
                val error = when (throwable) {
                    is HttpException -> {
                        when(throwable.code()) {
                            // These statuses skip body parsing, so error stays null; a 422
                            // therefore logs null null and ends as Unknown.
                            401, 403, 422 -> null
                            else -> {
                                try {
                                    // A missing response or error body makes the chain null;
                                    // decoding goes through TippingError.ADAPTER.
                                    throwable.response()?.errorBody()?.bytes()?.let(TippingError.ADAPTER::decode)
                                } catch (parsingError: Throwable) {
                                    // Read or decode failures are logged and treated as no decoded
                                    // error instead of escaping the lambda.
                                    Logger.e(parsingError, "Error body is not accessible or can't be parsed into ${TippingError::class}")
                                    null
                                }
                            }
                        }
                    }
                    else -> null
                }

                Logger.report(throwable, "Failed to tip driver: tripId = ${request.tripId}, error = ${error?.code} ${error?.message}")

                when (error?.code) {
                    TippingError.Code.TIPPING_GENERAL_ERROR -> {
                        VerificationState.VerificationOutcome.Unknown
                    }

                    TippingError.Code.PAYMENT_GENERAL_ERROR -> {
                        VerificationState.VerificationOutcome.Payment
                    }

                    TippingError.Code.PAYMENT_CLIENT_INTERACTION_REQUIRED -> {
                        // Builds the inquiry from the interaction information nested in the error
                        // payload and wraps it in PaymentVerificationRequired.
                        val verificationRequest = error.payload!!.paymentClientInteractionRequiredPayload!!.interactionInformation!!.toInquiry()
                        VerificationState.PaymentVerificationRequired(verificationRequest)
                    }

                    else -> {
                        // Covers a null code and any code not listed above.
                        VerificationState.VerificationOutcome.Unknown
                    }
                }
            },
            retry = {
                val tipDriver = TipDriver(
                    request.tripId,
                    Money(
                        request.tip.amount,
                        request.tip.currency,
                    ),
                    request.paymentMethodSelection?.toProto(),
                    request.verificationReply?.toAnyReply()
                )

                apiClient.tipDriver(tipDriver)
            }
        )
    }

    /**
     * Unlike tipDriver, every failure maps to TippingResult.Error, and the decoded error only
     * enriches the report.
     */
    override suspend fun dismissTipping(request: DismissTipping2): TippingResult {
        return RetryHelper.runWithRetry(
            TippingResult.Success,
            {
                val error = when (it) {
                    is HttpException -> {
                        when(it.code()) {
                            401, 403, 422 -> null
                            else -> {
                                try {
                                    it.response()?.errorBody()?.bytes()?.let(TippingError.ADAPTER::decode)
                                } catch (parsingError: Throwable) {
                                    Logger.e(parsingError, "Error body is not accessible or can't be parsed into ${TippingError::class}")
                                    null
                                }
                            }
                        }
                    }
                    else -> null
                }

                // Example: a 500 whose body decodes still logs its code and message, yet the
                // result stays Error.
                Logger.report(it, "Failed to dismiss tipping: tripId = ${request.tripId}, error = ${error?.code} ${error?.message}")

                TippingResult.Error
            },
            retry = {
                val dismissTipping = DismissTipping(
                    request.tripId,
                )
                apiClient.dismissTipping(dismissTipping)
            }
        )
    }
}
