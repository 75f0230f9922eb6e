/*
 * Passes each login flow result unchanged to the AuthFlow handler's handleLoginResult.
 */
package app.customer

import io.reactivex.rxjava3.functions.Consumer
import io.jallalio.neptune.feature.customer.client.model.LoginFlowResult

class LoginFlowConsumer(private val handler: AuthFlow) : Consumer<LoginFlowResult> {
    override fun accept(t: LoginFlowResult) {
        handler.handleLoginResult(t)
    }
}
