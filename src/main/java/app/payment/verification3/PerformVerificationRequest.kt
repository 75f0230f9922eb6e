/*
 * Bundles an untyped state, a verification inquiry and a return URL scheme.
 */
package app.payment.verification3

import io.jallalio.neptune.shared.payment.verification.client.verification.model.VerificationInquiry

data class PerformVerificationRequest(
    val state: Any,
    val inquiry: VerificationInquiry,
    val returnUrlScheme: String,
) {
}
