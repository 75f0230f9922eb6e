package io.jallalio.neptune.feature.authentication.scene.emailverification

import app.util.event.Event
import io.jallalio.neptune.feature.authentication.scene.emailverification.AuthenticationEmailVerificationViewModel.Effect
import io.jallalio.neptune.feature.customer.client.model.LoginFlowResult

/**
 * Maps each login-flow result to a one-shot effect; the view state is left untouched.
 */
suspend fun AuthenticationEmailVerificationViewModel.submitEmailLoginFlow(
    email: String
) {
    when (val result = loginFlowService.continueLoginFlow(
        email = email
    )) {
        is LoginFlowResult.Success -> {
            effects.value =
                Event(Effect.ResendSuccessEffect.ResendCodeSuccessEffect)
        }

        // General errors and any unlisted result both end in the generic error without a dialog.
        LoginFlowResult.Error.General -> {
            effects.value =
                Event(Effect.ErrorEffect.GenericErrorEffect(showDialog = false))
        }

        // Limit and bounce errors get their own effects, so the screen can tell them apart.
        LoginFlowResult.Error.InvalidEmailLimit -> {
            effects.value =
                Event(Effect.ErrorEffect.EmailLimitExceededErrorEffect)
        }

        LoginFlowResult.Error.InvalidEmailTransientBounce -> {
            effects.value =
                Event(Effect.ErrorEffect.EmailBouncedErrorEffect)
        }

        else ->
            effects.value =
                Event(Effect.ErrorEffect.GenericErrorEffect(showDialog = false))
    }
}
