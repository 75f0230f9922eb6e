/*
 * Wraps the view model's start call in a suspend function so a coroutine can launch it.
 */
package app.dranovik.ui

import io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.nfcboardingauthentication.DranoVikAuthenticationViewModel

internal suspend fun DranoVikAuthenticationCoroutine(
    viewModel: DranoVikAuthenticationViewModel,
) {
    viewModel.start()
}
