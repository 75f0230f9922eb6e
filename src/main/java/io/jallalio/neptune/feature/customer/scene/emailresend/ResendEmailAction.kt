/*
 * Asks the parent view model's repository to resend the verification email, then turns the result
 * into a one-shot Event written to the view model's events holder. Bounce, limit and
 * already-verified errors each get their own event, and anything else becomes a generic error.
 */
package io.jallalio.neptune.feature.customer.scene.emailresend

import app.util.event.Event
import io.jallalio.neptune.feature.customer.client.model.ResendEmailResult

/**
 * Action class which will be used for resending the verification email.
 *
 * @property viewModel           Parent view model
 * @property notifyOnSuccess     If true, a success event is emitted, otherwise no notification
 */
internal class ResendEmailAction(
    private val viewModel: ProfileEmailResendViewModel,
    private val notifyOnSuccess: Boolean,
) {

    suspend operator fun invoke() {
        val result = viewModel.loginFlowRepository.resendVerificationEmail()
        // Branches are tried in order, so the specific error objects must stay above the is
        // ResendEmailResult.Error branch, which would otherwise catch them.
        when (result) {
            is ResendEmailResult.Success -> {
                // With notifyOnSuccess false, a successful resend leaves events untouched.
                if (notifyOnSuccess) {
                    viewModel.events.value = Event(ProfileEmailResendViewModel.Event.ShowSuccess)
                }
            }

            // Permanent and transient bounces both map to the same bounced-email error.
            ResendEmailResult.Error.InvalidEmailPermanentBounce,
            ResendEmailResult.Error.InvalidEmailTransientBounce,
            -> {
                viewModel.events.value =
                    Event(ProfileEmailResendViewModel.Event.ErrorMessage.EmailBouncedError)
            }

            ResendEmailResult.Error.InvalidEmailLimit -> {
                viewModel.events.value =
                    Event(ProfileEmailResendViewModel.Event.ErrorMessage.EmailLimitExceededError)
            }

            ResendEmailResult.Error.EmailAlreadyVerified -> {
                viewModel.events.value = Event(ProfileEmailResendViewModel.Event.ShowWarning)
            }

            is ResendEmailResult.Error, null -> {
                // Reached for a null result and for any Error subtype not matched above.
                viewModel.events.value =
                    Event(ProfileEmailResendViewModel.Event.ErrorMessage.Generic)
            }
        }
    }
}
