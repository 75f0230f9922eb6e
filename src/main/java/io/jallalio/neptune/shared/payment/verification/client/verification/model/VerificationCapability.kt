/*
 * Holds a verification mode, which may be null; each Mode variant carries only a returnUrl string.
 */
package io.jallalio.neptune.shared.payment.verification.client.verification.model

data class VerificationCapability(
    val mode: Mode?
) {

    sealed class Mode {
        data class Adyen3ds(val returnUrl: String) : Mode()
        data class AdyenPayPalRedirect(val returnUrl: String) : Mode()
    }
}
