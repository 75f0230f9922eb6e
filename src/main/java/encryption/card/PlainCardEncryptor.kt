/*
 * Implements CardEncryptor without any cryptography: each card field is written as text with an
 * "encryption_" prefix, so card number 4111 becomes encryption_4111.
 */
package encryption.card

import app.payment.card.Card
import app.payment.card.EncryptedCard

class PlainCardEncryptor : CardEncryptor {

    override suspend fun encrypt(card: Card) = EncryptedCard(
        "encryption_${card.cardNumber}",
        "encryption_${card.expiryMonth}",
        "encryption_${card.expiryYear}",
        "encryption_${card.securityCode}"
    )
}
