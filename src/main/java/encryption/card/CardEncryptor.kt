/*
 * Defines the suspending contract that turns a Card into an EncryptedCard.
 */
package encryption.card

import app.payment.card.Card
import app.payment.card.EncryptedCard

interface CardEncryptor {
    suspend fun encrypt(card: Card): EncryptedCard
}
