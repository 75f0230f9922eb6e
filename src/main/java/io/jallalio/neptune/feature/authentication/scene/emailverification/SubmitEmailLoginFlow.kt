/*
 * Asks the login-flow repository to continue the login for an email address and turns the result
 * into one view action posted on the view model's viewAction. Each outcome writes exactly one
 * Event: success reports a resent code, while the email-limit and transient-bounce errors get
 * their own actions.
 */
package io.jallalio.neptune.feature.authentication.scene.emailverification

import app.util.event.Event
import io.jallalio.neptune.feature.authentication.scene.emailverification.AuthenticationEmailVerificationViewModel.ViewAction
import io.jallalio.neptune.feature.customer.client.model.LoginFlowResult

internal suspend fun AuthenticationEmailVerificationViewModel.submitEmailLoginFlow(
    email: String
) {
    // The call suspends until the repository answers, so this must run in a coroutine; the else
    // branch makes the when cover every result.
    when (val result = loginFlowRepository.continueLoginFlow(
        email = email
    )) {
        is LoginFlowResult.Success -> {
            viewAction.value =
                Event(ViewAction.ResendSuccessAction.ResendCodeSuccess)
        }

        // General errors and any unlisted result both end in the generic error; the screen stays.
        LoginFlowResult.Error.General -> {
            viewAction.value =
                Event(ViewAction.ErrorViewAction.Generic(navigateBack = false))
        }

        LoginFlowResult.Error.InvalidEmailLimit -> {
            viewAction.value =
                Event(ViewAction.ErrorViewAction.EmailLimitExceededError)
        }

        LoginFlowResult.Error.InvalidEmailTransientBounce -> {
            viewAction.value =
                Event(ViewAction.ErrorViewAction.EmailBouncedError)
        }

        else ->
            viewAction.value =
                Event(ViewAction.ErrorViewAction.Generic(navigateBack = false))
    }
}
