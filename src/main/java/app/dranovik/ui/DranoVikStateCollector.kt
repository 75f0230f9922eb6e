/*
 * Suspends while collecting the view model's authentication state stream and hands each emitted
 * state, null included, back to the view model through a handler.
 */
package app.dranovik.ui

import io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.nfcboardingauthentication.DranoVikAuthenticationViewModel

internal suspend fun DranoVikStateCollector(viewModel: DranoVikAuthenticationViewModel) {
    viewModel.getBoardingAuthenticationState
        .observeAuthenticationState()
        .collect(DranoVikStateHandler(viewModel))
}
