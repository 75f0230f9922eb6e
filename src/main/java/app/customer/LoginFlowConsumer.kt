package app.customer

import io.jallalio.neptune.feature.customer.client.model.LoginFlowResult

/**
 * Passes each login flow result unchanged to AuthFlow.handleLoginResult.
 */
class LoginFlowConsumer(private val handler: AuthFlow) : ui0.e_2<LoginFlowResult> {
    override fun accept(t: LoginFlowResult) {
        handler.handleLoginResult(t)
    }
}
