/*
 * Holds the same four card fields as encrypted strings, expiry included.
 */
package app.payment.card

data class EncryptedCard(
    val encryptedNumber: String,
    val encryptedExpiryMonth: String,
    val encryptedExpiryYear: String,
    val encryptedSecurityCode: String,
)
