package creditcard

import app.payment4.CardPaymentMethodCreator
import app.payment4.PaymentMethodsServices
import io.jallalio.neptune.shared.payment.verification.client.verification.model.VerificationCapability
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CreatePaymentMethodResult
import io.jallalio.neptune.shared.paymentmethods.model.CreditCardData
import kotlinx.coroutines.withContext

/**
 * Creates a credit card payment method (its callers: AddCreditCardViewModel and
 * AddCreditCardEffectHandler): the card is encrypted and sent with the verification capability by
 * CardPaymentMethodCreator, on the default dispatcher.
 */
class CreateCreditCard(private val services: PaymentMethodsServices) {

    suspend operator fun invoke(creditCard: CreditCardData, capability: VerificationCapability): CreatePaymentMethodResult =
        withContext(services.defaultDispatcher) {
            CardPaymentMethodCreator(creditCard, services, capability).create()
        }
}
