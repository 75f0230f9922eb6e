/*
 * Holds plain card details: number, expiry month and year, and security code.
 */
package app.payment.card

data class Card(
    val cardNumber: String,
    val expiryMonth: Int,
    val expiryYear: Int,
    val securityCode: String,
)
