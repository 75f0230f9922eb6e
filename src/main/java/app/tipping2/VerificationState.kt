/*
 * A closed set of states: one carrying a verification inquiry, a plain Success, and a nested
 * sealed outcome with Payment and Unknown, all of which a when can match exhaustively.
 */
package app.tipping2

import io.jallalio.neptune.shared.payment.verification.client.verification.model.VerificationInquiry

sealed interface VerificationState {
    data class PaymentVerificationRequired(val inquiry: VerificationInquiry) : VerificationState

    data object Success : VerificationState

    sealed class VerificationOutcome : VerificationState {
        data object Payment : VerificationOutcome()

        data object Unknown : VerificationOutcome()
    }
}
