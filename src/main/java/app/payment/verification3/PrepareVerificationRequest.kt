/*
 * Pairs an untyped state and a return URL scheme with one verification type.
 */
package app.payment.verification3

data class PrepareVerificationRequest(
    val state: Any,
    val type: VerificationType,
    val returnUrlScheme: String,
) {
    /**
     * The sealed hierarchy fixes three types, so a when over it needs no else branch.
     */
    sealed class VerificationType {
        data object CreateCard : VerificationType()

        data object CreatePayPal : VerificationType()

        data object PayWithCard : VerificationType()
    }
}
