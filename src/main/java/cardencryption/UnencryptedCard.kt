package cardencryption

/**
 * The card fields before encryption, whitespace removed; a null field is not encrypted.
 */
data class UnencryptedCard(
    val cardNumber: String?,
    val expiryMonth: String?,
    val expiryYear: String?,
    val cvv: String?,
)
