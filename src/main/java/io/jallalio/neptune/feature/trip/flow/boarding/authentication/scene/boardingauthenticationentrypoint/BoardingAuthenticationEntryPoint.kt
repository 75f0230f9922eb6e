/*
 * Routes the boarding authentication entry point. It draws only a solid background, and for each
 * value its view model emits it calls one of three navigation callbacks supplied by the host.
 */
package io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.boardingauthenticationentrypoint

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import animation.observeValueInCompose
import io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.boardingauthenticationentrypoint.BoardingAuthenticationEntryPointViewModel.ViewState
import kotlinx.coroutines.flow.asSharedFlow
import app.loading.SolidBackgroundStyle
import app.loading.SolidScreenBackground

@Composable
fun BoardingAuthenticationEntryPointScreen(
    viewModel: BoardingAuthenticationEntryPointViewModel = viewModel(),
    onNavigateUp: () -> Unit,
    onNavigateToSimpleBoardingAuthentication: () -> Unit,
    onNavigateToDranoVikAuthentication: () -> Unit,
) {
    // asSharedFlow exposes the view model's mutable flow as read-only, and each of the three
    // ViewState cases maps to its own callback.
    viewModel.viewState.asSharedFlow() observeValueInCompose {
        when (it) {
            is ViewState.NavigateUp -> onNavigateUp()
            is ViewState.NfcAuthentication -> onNavigateToDranoVikAuthentication()
            is ViewState.SimpleAuthentication -> onNavigateToSimpleBoardingAuthentication()
        }
    }

    // This background is the screen's only visible content.
    SolidScreenBackground(
        style = SolidBackgroundStyle.Solid,
    )
}
