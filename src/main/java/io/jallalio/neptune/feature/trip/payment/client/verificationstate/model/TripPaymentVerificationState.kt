/*
 * Pairs a trip id and prebooked flag with a closed set of verification outcomes, where only
 * VerificationRequired carries data: its VerificationInquiry.
 */
package io.jallalio.neptune.feature.trip.payment.client.verificationstate.model

import io.jallalio.neptune.shared.payment.verification.client.verification.model.VerificationInquiry

data class TripPaymentVerificationState(
    val tripId: String,
    val state: State,
    val isPrebooked: Boolean,
) {
    sealed class State {
        data object VerificationSuccess : State()
        data object VerificationFailure : State()
        data class VerificationRequired(val inquiry: VerificationInquiry) : State()
        data object Unrecognized : State()
    }
}
