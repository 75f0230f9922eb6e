package creditcard

import app.payment4.CardVerificationDependencies
import app.payment4.CardVerificationLambda
import io.jallalio.neptune.shared.payment.verification.client.verification.model.VerificationReply
import io.jallalio.neptune.shared.paymentmethods.client.paymentmethods.model.CreatePaymentMethodResult
import io.jallalio.neptune.shared.paymentmethods.model.CreditCardData
import kotlinx.coroutines.withContext

/**
 * Sends the verification reply of a credit card being created (its callers:
 * AddCreditCardViewModel and AddCreditCardResultHandler), through CardVerificationLambda on the
 * default dispatcher.
 */
class VerifyCreditCard(private val dependencies: CardVerificationDependencies) {

    suspend operator fun invoke(creditCard: CreditCardData, reply: VerificationReply): CreatePaymentMethodResult =
        withContext(dependencies.defaultDispatcher) {
            CardVerificationLambda(creditCard, dependencies, reply).verify()
        }
}
