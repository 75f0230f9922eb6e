/*
 * Suspending callable that continues card verification with a VerificationReply. It runs
 * CardVerificationLambda on the verifyCreditCard default dispatcher, then hands the result and
 * card data to handleCreateResult.
 */
package app.creditcard

import app.payment4.CardVerificationLambda
import io.jallalio.neptune.feature.payment.data.scene.addcreditcard.AddCreditCardViewModel
import io.jallalio.neptune.shared.payment.verification.client.verification.model.VerificationReply
import io.jallalio.neptune.shared.paymentmethods.model.CreditCardData
import m2.CoroutineLauncher

class VerifyReplyLambda(
    private val model: AddCreditCardViewModel,
    private val data: CreditCardData,
    private val reply: VerificationReply
) {
    suspend operator fun invoke() {
        // Uses the verifyCreditCard dependencies, not createCreditCard as VerifyCapabilityLambda
        // does.
        val dependencies = model.verifyCreditCard
        val result = CoroutineLauncher.runOn(
            dependencies.defaultDispatcher,
            CardVerificationLambda(data, dependencies, reply, null)
        )
        AddCreditCardViewModel.handleCreateResult(model, data, result)
    }
}
