/*
 * Holds the encrypted card fields plus the plain first six and last four digits, as one
 * CreatePaymentMethodData variant.
 */
package io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model

data class AdyenCreditCard(
    val encryptedCardNumber: String,
    val encryptedExpiryMonth: String,
    val encryptedExpiryYear: String,
    val encryptedSecurityCode: String,
    val cardNumberFirst6Digits: String,
    val cardNumberLast4Digits: String
) : CreatePaymentMethodData()
