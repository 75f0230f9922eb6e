/*
 * Encrypts card fields one at a time on the injected dispatcher, using a public key read from
 * settings and the shared field encryptor from CardEncryptorHolder. Whitespace is stripped first,
 * and the expiry year gets a "20" prefix. The number, the expiry pair and the security code are
 * each encrypted under their own field name. An IllegalStateException raised during field
 * encryption is rethrown as EncryptionException.
 */
package encryption.card

import payment.card.CardEncryptorHolder
import payment.card.EncryptedCard as EncryptedCardFields
import payment.card.TextHelpers
import cardencryption.UnencryptedCard
import com.adyen.checkout.cse.EncryptionException
import app.config.SettingsReader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.payment.card.Card
import app.payment.card.EncryptedCard
import paymentconfig.PaymentFeatureFlags

class RsaCardEncryptor(
    private val configProvider: SettingsReader,
    private val defaultDispatcher: CoroutineDispatcher
) : CardEncryptor {

    /**
     * withContext moves the work onto defaultDispatcher. The public key is read again on every
     * call.
     */
    override suspend fun encrypt(card: Card) = withContext(defaultDispatcher) {
        val unencryptedCard = UnencryptedCard(
            cardNumber = TextHelpers.Whitespace.removeWhitespace(card.cardNumber),
            expiryMonth = TextHelpers.Whitespace.removeWhitespace(card.expiryMonth.toString()),
            expiryYear = TextHelpers.Whitespace.removeWhitespace("20${card.expiryYear}"),
            cvv = TextHelpers.Whitespace.removeWhitespace(card.securityCode)
        )
        val publicKey = configProvider.readValue(PaymentFeatureFlags.csePublicKey)
        val fieldEncryptor = CardEncryptorHolder.encryptor
        val encryptedCard = try {
            val cardNumber = unencryptedCard.cardNumber
            val expiryMonth = unencryptedCard.expiryMonth
            val expiryYear = unencryptedCard.expiryYear
            val cvv = unencryptedCard.cvv
            // A null card number is skipped here rather than failing.
            val encryptedNumber = cardNumber?.let { fieldEncryptor.encrypt(it, "number", publicKey) }
            val encryptedExpiryMonth: String?
            val encryptedExpiryYear: String?
            // Expiry month and year are encrypted together or not at all
            if (expiryMonth != null && expiryYear != null) {
                encryptedExpiryMonth = fieldEncryptor.encrypt(expiryMonth, "expiryMonth", publicKey)
                encryptedExpiryYear = fieldEncryptor.encrypt(expiryYear, "expiryYear", publicKey)
            } else if (expiryMonth != null || expiryYear != null) {
                throw EncryptionException("Both expiryMonth and expiryYear need to be set for encryption.", null)
            } else {
                encryptedExpiryMonth = null
                encryptedExpiryYear = null
            }
            val encryptedCvv = cvv?.let { fieldEncryptor.encrypt(it, "cvc", publicKey) }
            EncryptedCardFields(encryptedNumber, encryptedExpiryMonth, encryptedExpiryYear, encryptedCvv)
        } catch (e: IllegalStateException) {
            throw EncryptionException(e.message ?: "No message.", e)
        }
        // The non-null assertions make the call throw if any field is still null at this point, so
        // a returned EncryptedCard always holds all four values.
        EncryptedCard(
            encryptedCard.encryptedCardNumber!!,
            encryptedCard.encryptedExpiryMonth!!,
            encryptedCard.encryptedExpiryYear!!,
            encryptedCard.encryptedSecurityCode!!
        )
    }
}
