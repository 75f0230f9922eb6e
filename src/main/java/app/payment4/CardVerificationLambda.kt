/*
 * Sends a card for verification through the payment methods repository. The raw card data is built
 * into a Card, encrypted and converted to the Adyen card form. It goes out together with a copy of
 * the verification reply that carries the card number's first six and last four digits.
 */
package app.payment4

import app.payment.card.Card
import app.payment.methods.toAdyenCreditCard
import io.jallalio.neptune.shared.payment.verification.client.verification.model.VerificationReply
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.VerifyPaymentMethod
import io.jallalio.neptune.shared.paymentmethods.model.CreditCardData

class CardVerificationLambda(
    private val data: CreditCardData,
    private val dependencies: CardVerificationDependencies,
    private val verificationReply: VerificationReply,
) {
    /**
     * Suspends until the repository call finishes and returns its result unchanged.
     */
    suspend fun verify() =
        dependencies.paymentMethodsRepository.verifyPaymentMethod(
            VerifyPaymentMethod(
                data = with(data) {
                    // The digit slices come from the unencrypted number: for a sixteen-digit
                    // number take(6) gives the first six and takeLast(4) the last four, while a
                    // number shorter than six or four characters yields the whole string.
                    Card(cardNumber, expiryMonth, expiryYear, securityCode)
                        .let { dependencies.cardEncryptor.encrypt(it) }
                        .toAdyenCreditCard(cardNumber.take(6), cardNumber.takeLast(4))
                },
                reply =
                    verificationReply.copy(
                        reply = (verificationReply.reply as VerificationReply.Reply.Adyen3ds).copy(
                            cardNumberFirst6Digits = data.cardNumber.take(6),
                            cardNumberLast4Digits = data.cardNumber.takeLast(4),
                        )
                    )
            )
        )
}
