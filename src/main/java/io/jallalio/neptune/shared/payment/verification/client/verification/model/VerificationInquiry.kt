/*
 * Pairs an inquiry id with the verification action requested: an Adyen3ds challenge, identify or
 * redirect, an AdyenPayPalRedirect, or Unrecognized. Each variant that carries data overrides
 * toString to print [REDACTED] in place of tokens, URLs and payment data.
 */
package io.jallalio.neptune.shared.payment.verification.client.verification.model

data class VerificationInquiry(
    val id: String,
    val action: Action
) {

    sealed class Action {
        sealed class Adyen3ds : Action() {
            data class Challenge(
                val token: String,
                val paymentData: String
            ) : Adyen3ds() {
                override fun toString() =
                    "VerificationInquiry.Action.Adyen3ds.Challenge(token = [REDACTED], paymentData = [REDACTED])"
            }

            data class Identify(
                val token: String,
                val paymentData: String
            ) : Adyen3ds() {
                override fun toString() =
                    "VerificationInquiry.Action.Adyen3ds.Identify(token = [REDACTED], paymentData = [REDACTED])"
            }

            data class Redirect(
                val url: String,
                val paymentData: String,
                val method: String
            ) : Adyen3ds() {
                /**
                 * Only method is printed as is; url and paymentData are hidden.
                 */
                override fun toString() =
                    "VerificationInquiry.Action.Adyen3ds.Redirect(method = $method, url = [REDACTED], paymentData = [REDACTED])"
            }
        }

        data class AdyenPayPalRedirect(
            val method: String,
            val url: String,
            val paymentData: String
        ) : Action() {
            override fun toString() =
                "VerificationInquiry.Action.AdyenPayPalRedirect(method = $method, url = [REDACTED], paymentData = [REDACTED])"
        }

        /**
         * Has no fields, so its default toString exposes nothing.
         */
        data object Unrecognized : Action()
    }
}
