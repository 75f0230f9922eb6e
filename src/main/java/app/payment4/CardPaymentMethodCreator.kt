/*
 * Registers a card as a payment method. Builds a Card from the raw card data, encrypts it with the
 * service's encryptor, and converts the result to an Adyen credit card tagged with the number's
 * first six and last four characters. It then sends that card with the verification capability to
 * the repository's createPaymentMethod and returns that call's result.
 */
package app.payment4

import app.payment.card.Card
import app.payment.methods.toAdyenCreditCard
import io.jallalio.neptune.shared.payment.verification.client.verification.model.VerificationCapability
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CreatePaymentMethod
import io.jallalio.neptune.shared.paymentmethods.model.CreditCardData

class CardPaymentMethodCreator(
    private val creditCardData: CreditCardData,
    private val service: PaymentMethodsServices,
    private val capability: VerificationCapability
) {

    suspend fun create() =
        Card(
            cardNumber = creditCardData.cardNumber,
            expiryMonth = creditCardData.expiryMonth,
            expiryYear = creditCardData.expiryYear,
            securityCode = creditCardData.securityCode
        )
            .let { service.cardEncryptor.encrypt(it) }
            .let { encrypted ->
                creditCardData.cardNumber.take(6).let { startOfCard ->
                    creditCardData.cardNumber.takeLast(4).let { lastFour ->
                        encrypted.toAdyenCreditCard(startOfCard, lastFour)
                    }
                }
            }
            .let { service.paymentMethodsRepository
                .createPaymentMethod(CreatePaymentMethod(it, capability)) }
}
