/*
 * Carries an untyped state together with the verification capability.
 */
package app.payment.verification3

import io.jallalio.neptune.shared.payment.verification.client.verification.model.VerificationCapability

data class PrepareVerificationResult(
    val state: Any,
    val capability: VerificationCapability,
)
