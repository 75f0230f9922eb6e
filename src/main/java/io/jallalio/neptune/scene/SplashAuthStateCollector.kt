/*
 * Turns authentication init states into splash navigation actions. collect stays suspended while
 * it feeds authInitManager's state stream to SplashAuthStateHandler, which reads and writes fields
 * on the shared SplashViewModel. Only LoadedState and ErrorState have an effect: a loaded state
 * becomes a destination, and an error posts ShowRetryDialog. InitialState and LoadingState are
 * dropped.
 */
package io.jallalio.neptune.scene

import app.auth.AuthInitState
import app.util.event.Event
import kotlinx.coroutines.flow.FlowCollector

class SplashAuthStateCollector(private val viewModel: SplashViewModel) {

    suspend fun collect() {
        viewModel.authInitManager.authenticationStates()
            .collect(SplashAuthStateHandler(viewModel))
    }

    class SplashAuthStateHandler(private val viewModel: SplashViewModel) :
        FlowCollector<AuthInitState> {
        override suspend fun emit(value: AuthInitState) {
            when (value) {
                is AuthInitState.InitialState -> {
                    // ignore
                }
                is AuthInitState.LoadedState -> {
                    val authenticationState = value.authenticationState
                    // The destination comes from the authentication state combined with the
                    // pending deep link. It is stored as pendingDestination before the branch, so
                    // it is already set when emitPendingNavigation is called.
                    val destination =
                        viewModel.transformAuthenticationStateToDestination.transform(
                            authenticationState,
                            viewModel.pendingDeepLink
                        )
                    viewModel.pendingDestination = destination

                    // If no session start is required, the destination is posted at once. Otherwise
                    // navigation goes through emitPendingNavigation.
                    if (!viewModel.appSessionStartManager.isStartRequired()) {
                        viewModel.navigationEvents.postValue(
                            Event(SplashViewModel.SplashAction.NavigateTo(destination))
                        )
                    } else {
                        viewModel.emitPendingNavigation()
                    }
                }
                is AuthInitState.ErrorState -> {
                    // Each error emission posts a new Event, so repeated errors ask for the dialog
                    // again.
                    viewModel.navigationEvents.postValue(
                        Event(SplashViewModel.SplashAction.ShowRetryDialog)
                    )
                }
                AuthInitState.LoadingState -> {
                    // ignore
                }
            }
        }
    }
}
