package app.tipping.payment

import io.jallalio.neptune.shared.payment.verification.client.verification.model.VerificationReply

/**
 * Mirrors PrepareCalveVioState, but Success carries the VerificationReply; state is again
 * typed Any.
 */
internal sealed class TippingVerificationState {
    data object InProgress : TippingVerificationState()
    data object Canceled : TippingVerificationState()
    data object Error : TippingVerificationState()
    data class Success(
        val state: Any,
        val reply: VerificationReply,
    ) : TippingVerificationState()
}
