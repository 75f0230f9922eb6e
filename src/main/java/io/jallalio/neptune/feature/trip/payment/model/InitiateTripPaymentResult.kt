/*
 * Outcomes of starting a trip payment: success carrying a state, cancellation, still in progress,
 * or one of three error kinds.
 */
package io.jallalio.neptune.feature.trip.payment.model

sealed class InitiateTripPaymentResult {
    data class Success(val state: Any) : InitiateTripPaymentResult()

    sealed class Error : InitiateTripPaymentResult() {
        data object Unknown : Error()
        data object PrepareGooglePay : Error()
        data object PreparePayPal : Error()
    }

    data object Canceled : InitiateTripPaymentResult()

    data object InProgress : InitiateTripPaymentResult()
}
