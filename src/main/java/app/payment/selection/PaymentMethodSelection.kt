/*
 * Holds a chosen payment method's token, with an optional external token and verification
 * capability; toString masks token so logging an instance does not print it.
 */
package app.payment.selection

import io.jallalio.neptune.shared.payment.verification.client.verification.model.VerificationCapability

data class PaymentMethodSelection(
    val token: String,
    val externalToken: String? = null,
    val verificationCapability: VerificationCapability? = null,
) {

    override fun toString(): String =
        "PaymentMethodSelection(" +
            "token = [REDACTED], " +
            "externalToken = ${externalToken?.map { "[REDACTED]" }}, " +
            "verificationCapability = $verificationCapability" +
            ")"
}
