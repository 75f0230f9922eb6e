/*
 * Maps service config states onto splash actions by collecting serviceConfigRepository's stream
 * with SplashSessionHandler for as long as collect stays suspended. An error posts
 * ShowRetryDialog, and a loaded state moves on by calling acquireLocation on the view model.
 * InitialState and LoadingState do nothing.
 */
package io.jallalio.neptune.scene

import app.session3.ServiceConfigState
import app.util.event.Event
import kotlinx.coroutines.flow.FlowCollector

class SplashSessionCollector(private val viewModel: SplashViewModel) {

    suspend fun collect() {
        viewModel.serviceConfigRepository.serviceConfigStates()
            .collect(SplashSessionHandler(viewModel))
    }

    class SplashSessionHandler(private val viewModel: SplashViewModel) :
        FlowCollector<ServiceConfigState> {
        override suspend fun emit(value: ServiceConfigState) {
            when (value) {
                is ServiceConfigState.InitialState -> {
                    // ignore
                }
                is ServiceConfigState.ErrorState -> {
                    viewModel.navigationEvents.postValue(Event(SplashViewModel.SplashAction.ShowRetryDialog))
                }
                is ServiceConfigState.LoadedState -> {
                    // acquireLocation is called again on every LoadedState emission.
                    viewModel.acquireLocation()
                }
                ServiceConfigState.LoadingState -> {
                    // ignore
                }
            }
        }
    }
}
