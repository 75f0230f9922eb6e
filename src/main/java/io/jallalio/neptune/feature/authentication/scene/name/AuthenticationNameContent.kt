/*
 * Renders the name-entry screen from the fragment's view model: state flows in from its LiveData,
 * and user actions flow back through the callbacks handed to the screen.
 */
package io.jallalio.neptune.feature.authentication.scene.name

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.ActionOnlyNavDirections
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.authentication.scene.name.AuthenticationNameViewModel.ViewState
import app.auth.name.ContinueButtonFunction
import app.auth.name.WebLinkHandler
import navigation2.navigateIfCurrentDestination

class AuthenticationNameContent(
	private val fragment: AuthenticationNameFragment
) {

	@Composable
	fun Content() {
		val viewModel = fragment.viewModel

		// Collects uiState as Compose state so the screen recomposes on each new value; a null
		// value falls back to Loading.
		val viewState = viewModel.uiState.observeAsState().value ?: ViewState.Loading

		AuthenticationNameScreen(
			viewState = viewState,
			onFirstNameUpdate = viewModel::updateFirstName,
			onLastNameUpdate = viewModel::updateLastName,
			onUrlClick = WebLinkHandler(fragment),
			onContinueClick = ContinueButtonFunction(viewModel),
			onNavigateBack = {
				fragment.navigateIfCurrentDestination(ActionOnlyNavDirections(R.id.navigate_up_auth))
			}
		)
	}

}
