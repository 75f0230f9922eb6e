/*
 * Turns each effect from the name view model into a UI action on its fragment: an error popup, a
 * move into the main app, a jump to the permission request screen, or a restart through the splash
 * destination. Because the class is a plain function type, it can be passed wherever an effect
 * callback is expected.
 */
package io.jallalio.neptune.feature.authentication.scene.name

import androidx.navigation.ActionOnlyNavDirections
import io.jallalio.neptune.R
import navigation2.navigateIfCurrentDestination
import app.util.android.PopupHelper
import app.navigation.Destination
import app.navigation.FlowNavigationOptions

class AuthenticationNameEventHandler(
	private val fragment: AuthenticationNameFragment
) : (AuthenticationNameViewModel.ViewEffect) -> Unit {

	override fun invoke(viewEffect: AuthenticationNameViewModel.ViewEffect) {
		when (viewEffect) {

			is AuthenticationNameViewModel.ViewEffect.ErrorMessage -> {
				// The empty lambda means closing the popup triggers nothing further.
				with(PopupHelper) { fragment.requireActivity().showErrorPopup(
					viewEffect.titleRes,
					viewEffect.descriptionRes,
					{}
				) }
			}

			AuthenticationNameViewModel.ViewEffect.NavigateToMainApp -> {
				fragment.obveTecNavigator.navigateWithOptions(
					fragment.requireActivity(),
					Destination.Main(true),
					FlowNavigationOptions(true)
				)
			}

			AuthenticationNameViewModel.ViewEffect.NavigateToPermissionRequest -> {
				fragment.navigateIfCurrentDestination(ActionOnlyNavDirections(R.id.navigate_to_permissionsRequest))
			}

			AuthenticationNameViewModel.ViewEffect.RestartApp -> {
				fragment.obveTecNavigator.navigateWithOptions(
					fragment.requireActivity(),
					Destination.Splash,
					FlowNavigationOptions(true, true)
				)
			}
		}
	}
}
