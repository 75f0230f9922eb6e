package io.jallalio.neptune.feature.authentication.scene.name

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.ActionOnlyNavDirections
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.authentication.scene.name.AuthenticationNameViewModel.ViewState
import navigation.navigateTo

class AuthenticationNameContent(
	private val fragment: AuthenticationNameFragment
) {

	@Composable
	fun Content() {
		val viewModel = fragment.viewModel

		// observeAsState gives null until LiveData delivers its first value; Loading covers that
		// gap.
		val viewState = viewModel.uiState.observeAsState().value ?: ViewState.Loading

		AuthenticationNameScreen(
			uiState = viewState,
			onFirstNameUpdated = viewModel::updateFirstName,
			onLastNameUpdated = viewModel::updateLastName,
			onWebLinkClicked = handler@{ url ->
				fragment.context?.let { context ->
					fragment.auth.getLinkFlowUC(context, url)
					return@handler
				}
			},
			onContinueClicked = viewModel::onContinueClicked,
			onBackPressed = {
				fragment.navigateTo(ActionOnlyNavDirections(R.id.navigate_up_auth))
			}
		)
	}

}
