/*
 * A flow collector that forwards every emitted authentication state, including null, to the view
 * model without filtering it. The view model alone decides how each state is handled.
 */
package app.dranovik.ui

import app.boarding.authentication.AuthenticationFlowUseCase
import io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.nfcboardingauthentication.DranoVikAuthenticationViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class DranoVikStateHandler(
    private val viewModel: DranoVikAuthenticationViewModel,
) : FlowCollector<AuthenticationFlowUseCase.NfcAuthenticationState?> {
    override suspend fun emit(value: AuthenticationFlowUseCase.NfcAuthenticationState?) {
        viewModel.handleAuthenticationState(value)
    }
}
