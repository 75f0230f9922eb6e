package io.jallalio.neptune.shared.paymentmethods.model


@ConsistentCopyVisibility
@Suppress("VisibleForTests")
data class CreditCardData internal constructor(
    val cardNumber: String,
    val expiryMonth: Int,
    val expiryYear: Int,
    val securityCode: String,
) {

    /**
     * Keeps card details out of logs: only the first six and the last four digits appear, while
     * expiry and security code are never printed.
     */
    override fun toString(): String {
        return "CreditCardData(" +
            "cardNumber = ${cardNumber.take(6)}...${cardNumber.takeLast(4)}, " +
            "expiryMonth = [REDACTED], " +
            "expiryYear = [REDACTED], " +
            "securityCode = [REDACTED]" +
            ")"
    }
}
