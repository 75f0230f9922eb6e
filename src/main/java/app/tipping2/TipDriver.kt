/*
 * Bundles a trip id and tip amount with a payment method selection and verification reply, either
 * of which may be null.
 */
package app.tipping2

import app.payment.selection.PaymentMethodSelection
import io.jallalio.neptune.contract.model.Money
import io.jallalio.neptune.shared.payment.verification.client.verification.model.VerificationReply

data class TipDriver(
    val tripId: String,
    val tip: Money,
    val paymentMethodSelection: PaymentMethodSelection?,
    val verificationReply: VerificationReply?,
)
