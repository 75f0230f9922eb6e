/*
 * Maps a login flow result to a SignInOutcome. Only a Success whose action is LoginAction.Done
 * becomes Success, and every other result becomes Error after being logged.
 */
package auth.flow

import io.jallalio.neptune.feature.customer.client.model.LoginAction
import io.jallalio.neptune.feature.customer.client.model.LoginFlowResult
import io.reactivex.rxjava3.functions.Function
import logging.Logger

object LoginResultMapper : Function<LoginFlowResult, AuthFlowCoordinator.SignInOutcome> {
    override fun apply(result: LoginFlowResult): AuthFlowCoordinator.SignInOutcome = when (result) {
        is LoginFlowResult.Success -> if (result.action == LoginAction.Done) {
            AuthFlowCoordinator.SignInOutcome.Success
        } else {
            // A non-Done action is not followed further here; it ends the refresh as an Error
            // outcome.
            Logger.error("AuthFlow - Unsupported LoginAction after token refresh: ${result.action}")

            AuthFlowCoordinator.SignInOutcome.Error
        }

        is LoginFlowResult.Error -> {
            Logger.error("AuthFlow - Got error when getting LoginAction after token refresh: $result")

            AuthFlowCoordinator.SignInOutcome.Error
        }
    }
}
