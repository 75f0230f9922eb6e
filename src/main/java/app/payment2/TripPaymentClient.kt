/*
 * Turns the feature-level payment models into v2 protos and sends them through
 * TripPaymentApiClient. Each of the three calls follows one path: the debug wrapper receives a
 * lambda, the function it returns is invoked, and inside that lambda RetryHelper runs the API call
 * and maps its outcome back to a feature result keyed by the request's trip id.
 */
package app.payment2

import io.jallalio.neptune.feature.trip.payment.client.trippayment.model.InitiatePayment
import io.jallalio.neptune.feature.trip.payment.client.trippayment.model.InitiatePaymentResult
import io.jallalio.neptune.feature.trip.payment.client.trippayment.model.ReportTripPaymentVerificationAborted
import io.jallalio.neptune.feature.trip.payment.client.trippayment.model.ReportTripPaymentVerificationAbortedResult
import io.jallalio.neptune.feature.trip.payment.client.trippayment.model.VerifyAuthorization
import io.jallalio.neptune.feature.trip.payment.client.trippayment.model.VerifyAuthorizationResult
import io.jallalio.protos.trippayment.app.v2.InitiatePayment as InitiatePaymentProto
import io.jallalio.protos.trippayment.app.v2.Money as MoneyProto
import io.jallalio.protos.trippayment.app.v2.VerificationAborted as VerificationAbortedProto
import io.jallalio.protos.trippayment.app.v2.VerifyAuthorization as VerifyAuthorizationProto
import network.useragent.RetryHelper
import app.payment.proto.toProto
import app.payment.verification.toAnyReply

/**
 * Implements TripPaymentService by sending each request to apiClient as a v2 proto. Each call
 * runs inside RetryHelper.runWithRetry, within the debug helper's wrapper.
 */
class TripPaymentClient(
    private val apiClient: TripPaymentApiClient,
    private val debugHelper: DebugCallWrapper,
) : TripPaymentService {

    // The debug helper wraps each call and hands back the function that is then run.
    override suspend fun initiatePayment(payment: InitiatePayment): InitiatePaymentResult = debugHelper.wrapInitiatePayment {
        // Success is the value given for a completed call; the from lambda converts whatever
        // runWithRetry hands it into an InitiatePaymentResult for payment.tripId.
        RetryHelper.runWithRetry(
            InitiatePaymentResult.Success,
            { InitiatePaymentResult.from(payment.tripId, it) },
        ) {
            // The price is rebuilt as a Money proto from amount and currency; a null payment
            // method selection stays null instead of being converted, while the other fields are
            // copied unchanged.
            apiClient.initiatePayment(InitiatePaymentProto(
                trip_id = payment.tripId,
                service_area_uuid = payment.serviceAreaUuid,
                effective_price = MoneyProto(payment.effectivePrice.amount, payment.effectivePrice.currency),
                signed_price_data = payment.signedPriceData,
                payment_method_selection = payment.paymentMethodSelection?.toProto(),
                billing_address_id = payment.billingAddressId,
            ))
        }
    }.invoke()

    /**
     * Same retry shape as initiatePayment, with results built for authorization.tripId.
     */
    override suspend fun verifyAuthorization(authorization: VerifyAuthorization): VerifyAuthorizationResult = debugHelper.wrapVerifyAuthorization {
        RetryHelper.runWithRetry(
            VerifyAuthorizationResult.Success,
            { VerifyAuthorizationResult.from(authorization.tripId, it) },
        ) {
            // The reply is converted with toAnyReply before it is placed in the proto next to the
            // trip id.
            apiClient.verifyAuthorization(
                VerifyAuthorizationProto(
                    trip_id = authorization.tripId,
                    reply = authorization.reply.toAnyReply()
                )
            )
        }
    }.invoke()

    override suspend fun reportVerificationAborted(aborted: ReportTripPaymentVerificationAborted): ReportTripPaymentVerificationAbortedResult = debugHelper.wrapReportVerificationAborted {
        RetryHelper.runWithRetry(
            ReportTripPaymentVerificationAbortedResult.Success,
            { ReportTripPaymentVerificationAbortedResult.from(aborted.tripId, it) },
        ) {
            // Only the trip id and inquiry id are sent; the mapping lambda's from call again uses
            // aborted.tripId.
            apiClient.reportVerificationAborted(
                VerificationAbortedProto(
                    trip_id = aborted.tripId,
                    inquiry_id = aborted.inquiryId,
                )
            )
        }
    }.invoke()
}
