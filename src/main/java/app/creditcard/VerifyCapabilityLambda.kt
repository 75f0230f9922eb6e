/*
 * Suspending callable that, given a VerificationCapability, creates a card payment method through
 * CardPaymentMethodCreator. It runs on the default dispatcher of the view model's createCreditCard
 * dependencies.
 */
package app.creditcard

import app.payment4.CardPaymentMethodCreator
import io.jallalio.neptune.feature.payment.data.scene.addcreditcard.AddCreditCardViewModel
import io.jallalio.neptune.shared.payment.verification.client.verification.model.VerificationCapability
import io.jallalio.neptune.shared.paymentmethods.model.CreditCardData
import m2.CoroutineLauncher

class VerifyCapabilityLambda(
    private val model: AddCreditCardViewModel,
    private val data: CreditCardData,
    private val capability: VerificationCapability
) {
    suspend operator fun invoke() {
        val dependencies = model.createCreditCard
        val result = CoroutineLauncher.runOn(
            dependencies.defaultDispatcher,
            CardPaymentMethodCreator(data, dependencies, capability, null)
        )
        // Shares this result handler with VerifyReplyLambda, so both flows finish through the same
        // path.
        AddCreditCardViewModel.handleCreateResult(model, data, result)
    }
}
