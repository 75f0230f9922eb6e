/*
 * Holds the application id a payment verification client is configured with.
 */
package payment2

data class PaymentVerificationClientConfig(
    val applicationId: String,
)
