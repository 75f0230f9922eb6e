/*
 * Reduces four startup sources (force update, service config, remote config and auth
 * initialization) to one view state holding a coarse status per step. Each source StateFlow is
 * wrapped in a private Flow adapter whose collect subscribes a matching collector, and that
 * collector maps every source value to a StepState and passes it downstream. In init, each adapted
 * flow is launched in viewModelScope and writes its latest status into viewState, so the four
 * collections run independently until the ViewModel is cleared.
 */
package io.jallalio.neptune.scene

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.flow.AuthFlow
import app.auth4.AuthState
import app.forceupdate.ForceUpdateManager
import forceupdatemodel.ForceUpdateState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.remoteconfig.ConfigSource
import app.model.RemoteConfigFetchState
import app.iot.connection.ServiceConfigSource
import app.session3.ServiceConfigState

/**
 * The constructor parameters are read only in init and are not kept as properties.
 */
class AppSessionStartViewModel(
    forceUpdateManager: ForceUpdateManager,
    serviceConfigRepository: ServiceConfigSource,
    remoteConfigRepository: ConfigSource,
    authInitManager: AuthFlow
) : ViewModel() {
    /**
     * DoneAndUpdated is produced only by the remote config mapping, when a fetch reports
     * isUpdated.
     */
    enum class StepState {
        Waiting,
        Loading,
        Done,
        DoneAndUpdated,
        Error
    }

    /**
     * All four fields start as Waiting and are replaced once collection of the matching source
     * delivers its current value.
     */
    data class ViewState(
        val forceUpdateStepState: StepState = StepState.Waiting,
        val serviceConfigStepState: StepState = StepState.Waiting,
        val remoteConfigStepState: StepState = StepState.Waiting,
        val authInitStepState: StepState = StepState.Waiting
    )

    /**
     * Each step writes through update with copy, which retries on contention, so collectors
     * changing different fields do not drop each other's changes.
     */
    val viewState = MutableStateFlow(ViewState())

    // Mirrors the state of each startup step into the view state.
    init {
        /**
         * launchIn starts collecting without suspending init. Because the source is a StateFlow,
         * the first emission is its current value. The launch order does not matter, since each
         * flow writes only its own field.
         */
        ForceUpdateStepFlow(forceUpdateManager.state)
            .onEach { forceUpdateStepState -> viewState.update { it.copy(forceUpdateStepState = forceUpdateStepState) } }
            .launchIn(viewModelScope)

        ServiceConfigStepFlow(serviceConfigRepository.getLoadState())
            .onEach { serviceConfigStepState -> viewState.update { it.copy(serviceConfigStepState = serviceConfigStepState) } }
            .launchIn(viewModelScope)

        RemoteConfigStepFlow(remoteConfigRepository.status)
            .onEach { remoteConfigStepState -> viewState.update { it.copy(remoteConfigStepState = remoteConfigStepState) } }
            .launchIn(viewModelScope)

        AuthInitStepFlow(authInitManager.getState())
            .onEach { authInitStepState -> viewState.update { it.copy(authInitStepState = authInitStepState) } }
            .launchIn(viewModelScope)
    }

    /**
     * Does nothing until collected. Each collect call subscribes a new collector to the source,
     * and because a StateFlow's collect never completes, it runs until the scope is cancelled.
     */
    private class ForceUpdateStepFlow(private val source: StateFlow<ForceUpdateState>) : Flow<StepState> {
        override suspend fun collect(collector: FlowCollector<StepState>) {
            source.collect(ForceUpdateStepCollector(collector))
        }
    }

    private class ForceUpdateStepCollector(
        private val downstream: FlowCollector<StepState>
    ) : FlowCollector<ForceUpdateState> {
        /**
         * Both Checked.NotRequired and Checked.Required map to Done, so the view state cannot tell
         * whether an update is required.
         */
        override suspend fun emit(value: ForceUpdateState) {
            downstream.emit(
                when (value) {
                    is ForceUpdateState.Idle -> StepState.Waiting

                    is ForceUpdateState.Checked.NotRequired,
                    ForceUpdateState.Checked.Required -> StepState.Done

                    is ForceUpdateState.Loading -> StepState.Loading

                    is ForceUpdateState.Error -> StepState.Error
                }
            )
        }
    }

    private class ServiceConfigStepFlow(private val source: StateFlow<ServiceConfigState>) : Flow<StepState> {
        override suspend fun collect(collector: FlowCollector<StepState>) {
            source.collect(ServiceConfigStepCollector(collector))
        }
    }

    private class ServiceConfigStepCollector(
        private val downstream: FlowCollector<StepState>
    ) : FlowCollector<ServiceConfigState> {
        /**
         * LoadedState always maps to Done. This step has no updated variant, unlike remote config.
         */
        override suspend fun emit(value: ServiceConfigState) {
            downstream.emit(
                when (value) {
                    is ServiceConfigState.InitialState -> StepState.Waiting

                    is ServiceConfigState.LoadedState -> StepState.Done

                    is ServiceConfigState.LoadingState -> StepState.Loading

                    is ServiceConfigState.ErrorState -> StepState.Error
                }
            )
        }
    }

    private class RemoteConfigStepFlow(private val source: StateFlow<RemoteConfigFetchState>) : Flow<StepState> {
        override suspend fun collect(collector: FlowCollector<StepState>) {
            source.collect(RemoteConfigStepCollector(collector))
        }
    }

    private class RemoteConfigStepCollector(
        private val downstream: FlowCollector<StepState>
    ) : FlowCollector<RemoteConfigFetchState> {
        /**
         * Only Fetched inspects its payload. A Fetched value with isUpdated true emits
         * DoneAndUpdated, and one with false emits Done.
         */
        override suspend fun emit(value: RemoteConfigFetchState) {
            downstream.emit(
                when (value) {
                    is RemoteConfigFetchState.Idle -> StepState.Waiting

                    is RemoteConfigFetchState.Fetched -> if (value.isUpdated) StepState.DoneAndUpdated else StepState.Done

                    is RemoteConfigFetchState.Fetching -> StepState.Loading

                    is RemoteConfigFetchState.Failed -> StepState.Error
                }
            )
        }
    }

    private class AuthInitStepFlow(private val source: StateFlow<AuthState>) : Flow<StepState> {
        override suspend fun collect(collector: FlowCollector<StepState>) {
            source.collect(AuthInitStepCollector(collector))
        }
    }

    private class AuthInitStepCollector(
        private val downstream: FlowCollector<StepState>
    ) : FlowCollector<AuthState> {
        /**
         * Uses the same four-way mapping as the service config collector: initial to Waiting,
         * loaded to Done, loading to Loading and error to Error.
         */
        override suspend fun emit(value: AuthState) {
            downstream.emit(
                when (value) {
                    is AuthState.InitialState -> StepState.Waiting

                    is AuthState.LoadedState -> StepState.Done

                    is AuthState.LoadingState -> StepState.Loading

                    is AuthState.ErrorState -> StepState.Error
                }
            )
        }
    }
}
