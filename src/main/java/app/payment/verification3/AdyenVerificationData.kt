/*
 * Holds two strings, payment data and details, as one value.
 */
package app.payment.verification3

data class AdyenVerificationData(
    val paymentData: String,
    val details: String,
) {
}
