/*
 * Handles the get-help tap. It logs the support analytics event, then posts a one-time
 * NavigateToHelpCenter event through the view model's navigationEvents.
 */
package app.injection.fragments

import app.action2.Action2
import app.util.event.Event
import io.jallalio.neptune.feature.authentication.scene.phonenumber.AuthenticationPhoneNumberViewModel

internal class GetHelpClickReference(
        private val viewModel: AuthenticationPhoneNumberViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.analyticsHelper.trackEvent(Action2.ActionAuthPhoneNumberSupport)
        viewModel.navigationEvents.value =
                Event(AuthenticationPhoneNumberViewModel.NavigationEvent.NavigateToHelpCenter)
    }
}
