package app.payment2

import app.config.SettingsReader
import io.jallalio.neptune.feature.trip.payment.client.trippayment.model.InitiatePaymentResult
import io.jallalio.neptune.feature.trip.payment.client.trippayment.model.ReportTripPaymentVerificationAbortedResult
import io.jallalio.neptune.feature.trip.payment.client.trippayment.model.VerifyAuthorizationResult
import kotlinx.coroutines.delay
import payment.flags.PaymentFeatureFlags

/**
 * Wraps each trip payment call with the debug settings of the trip payment debug screen
 * (PaymentFeatureFlags): the call is delayed by apiDelayInSeconds, and a forced error answers the
 * call's error result without making it.
 */
class DebugCallWrapper(private val configProvider: SettingsReader) {

    fun wrapInitiatePayment(call: suspend () -> InitiatePaymentResult): suspend () -> InitiatePaymentResult =
        wrap(call, PaymentFeatureFlags.initiatePaymentForceError.let(configProvider::readValue), InitiatePaymentResult.Error)

    fun wrapVerifyAuthorization(call: suspend () -> VerifyAuthorizationResult): suspend () -> VerifyAuthorizationResult =
        wrap(call, PaymentFeatureFlags.verifyAuthorizationForceError.let(configProvider::readValue), VerifyAuthorizationResult.Error)

    fun wrapReportVerificationAborted(
        call: suspend () -> ReportTripPaymentVerificationAbortedResult,
    ): suspend () -> ReportTripPaymentVerificationAbortedResult =
        wrap(call, PaymentFeatureFlags.reportVerificationAbortedForceError.let(configProvider::readValue), ReportTripPaymentVerificationAbortedResult.Error)

    private fun <T> wrap(call: suspend () -> T, forceError: Boolean, error: T): suspend () -> T = {
        delay(configProvider.readValue(PaymentFeatureFlags.apiDelayInSeconds) * 1000)
        if (forceError) error else call()
    }
}
