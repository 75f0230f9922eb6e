package app.payment.verification3

data class PrepareVerificationRequest(
    val state: Any,
    val type: VerificationType2,
    val returnUrlScheme: String,
) {
    /**
     * Sealed, so a when over these three cases needs no else branch.
     */
    sealed class VerificationType2 {
        data object CreateCard : VerificationType2()

        data object CreatePayPal : VerificationType2()

        data object PayWithCard : VerificationType2()
    }
}
