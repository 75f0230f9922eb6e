/*
 * Describes a stored card PaymentMethod by its token, usages, CardType, last two digits and an
 * expiry that may be null.
 */
package io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model

import java.time.YearMonth

data class CardPaymentMethod(
    override val token: String,
    override val useFor: Set<PaymentMethod.Usage>,
    val cardType: CardType,
    val lastTwoNumbers: String,
    val expiry: YearMonth?
) : PaymentMethod {
    /**
     * Replaces the generated data-class toString so that the token never shows in the resulting
     * string.
     */
    override fun toString(): String =
        "CardPaymentMethod(token = [REDACTED], " +
                "useFor = $useFor, " +
                "cardType = $cardType, " +
                "lastTwoNumbers = $lastTwoNumbers, " +
                "expiry = $expiry)"
}
