/*
 * Holds the reply to a verification inquiry: an inquiry id paired with one of two sealed reply
 * variants. Each variant overrides toString to hide its payment data and details, so printing a
 * reply shows only the id and which fields are present.
 */
package io.jallalio.neptune.shared.payment.verification.client.verification.model

data class VerificationReply(
    val inquiryId: String,
    val reply: Reply,
) {
    /**
     * Sealed, so a when over Reply must handle both Adyen3ds and AdyenPayPalRedirect.
     */
    sealed class Reply {
        /**
         * The optional card digits print as null when absent and as [REDACTED] when present, so
         * output shows only whether they were supplied.
         */
        data class Adyen3ds(
            val paymentData: String,
            val details: String,
            val cardNumberFirst6Digits: String? = null,
            val cardNumberLast4Digits: String? = null,
        ) : Reply() {
            // Payment and card data never show up in string output
            override fun toString(): String =
                "VerificationReply.Reply.Adyen3ds(paymentData = [REDACTED], details = [REDACTED], " +
                    "first6Digits = ${cardNumberFirst6Digits?.let { "[REDACTED]" }}, " +
                    "last4Digits = ${cardNumberLast4Digits?.let { "[REDACTED]" }})"
        }

        data class AdyenPayPalRedirect(
            val paymentData: String,
            val details: String,
        ) : Reply() {
            override fun toString(): String =
                "VerificationReply.Reply.AdyenPayPalRedirect(paymentData = [REDACTED], details = [REDACTED])"
        }
    }
}
