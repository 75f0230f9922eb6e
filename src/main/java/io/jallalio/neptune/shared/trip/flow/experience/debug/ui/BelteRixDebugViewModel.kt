package io.jallalio.neptune.shared.trip.flow.experience.debug.ui

import androidx.lifecycle.ViewModel
import app.state.SlotStore
import m3.ViewModelScopes
import app.config.model.ConfigKey
import app.config.model.ConfigResult
import tg0.FeatureFlags
import uj0.Flows
import uj0.OnEachFlow
import uj0.StateFlows
import app.ranges.ConfigResults

internal class BelteRixDebugViewModel(
    val configDebugClient: SlotStore,
) : ViewModel() {

    data class ViewState(
        val quaveLorEnabledState: ConfigResult<Boolean> = ConfigResults.defaultOf(FeatureFlags.QuaveLorEnabled),
        val etaTimelineMockStatesEnabledValue: Boolean = FeatureFlags.ShowETATimelineMockStates.default,
        val forcePrebookedTripValue: Boolean = FeatureFlags.ForcePrebookedTrip.default,
        val forceAutonomousTripValue: Boolean = FeatureFlags.ForceAutonomousTrip.default,
        val forceFixedVehicleValue: Boolean = FeatureFlags.ForceFixedVehicle.default,
        val forceOfferedDeliveryStartSignificantlyBeforeActualValue: Boolean = FeatureFlags.ForceOfferedDeliveryStartSignificantlyBeforeActual.default,
    )

    val viewState = StateFlows.create(ViewState())

    init {
        collectConfig(FeatureFlags.ShowETATimelineMockStates, EtaTimelineMockStatesUpdater)
        collectConfig(FeatureFlags.ForcePrebookedTrip, ForcePrebookedTripUpdater)
        collectConfig(FeatureFlags.ForceAutonomousTrip, ForceAutonomousTripUpdater)
        collectConfig(FeatureFlags.ForceFixedVehicle, ForceFixedVehicleUpdater)
        collectConfig(
            FeatureFlags.ForceOfferedDeliveryStartSignificantlyBeforeActual,
            ForceOfferedDeliveryStartUpdater
        )

        /**
         * Stop voting is observed as a full ConfigResult rather than a plain value, so it cannot
         * use collectConfig, which only observes values.
         */
        val quaveLorStates = configDebugClient.observeState(FeatureFlags.QuaveLorEnabled)
        Flows.launchIn(
            OnEachFlow({ result: ConfigResult<Boolean> ->
                // Retry until the update is applied to the latest state
                do {
                    // Several collectors each write their own field of this shared state. A plain
                    // read-then-set could overwrite another collector's change made in between, so
                    // the loop rereads and retries until the state is unchanged since the read.
                    val current = viewState.value
                } while (!viewState.compareAndSet(current, QuaveLorEnabledStateUpdater(current, result)))
            }, quaveLorStates),
            ViewModelScopes.viewModelScope(this)
        )
    }

    /**
     * Starts one collector per key in the view-model scope. Each emitted value is folded into
     * viewState by the given updater, which should replace only its own field so it does not undo
     * other collectors' writes.
     */
    fun <T> collectConfig(
        key: ConfigKey<T>,
        update: (ViewState, T) -> ViewState
    ) {
        val values = configDebugClient.observeValue(key)
        Flows.launchIn(
            OnEachFlow({ value: T ->
                // Retry until the update is applied to the latest state
                do {
                    val current = viewState.value
                } while (!viewState.compareAndSet(current, update(current, value)))
            }, values),
            ViewModelScopes.viewModelScope(this)
        )
    }

    /**
     * Each updater copies the state with exactly one field replaced.
     */
    private object EtaTimelineMockStatesUpdater : (ViewState, Boolean) -> ViewState {
        override fun invoke(state: ViewState, value: Boolean): ViewState {
            return state.copy(etaTimelineMockStatesEnabledValue = value)
        }
    }

    private object ForcePrebookedTripUpdater : (ViewState, Boolean) -> ViewState {
        override fun invoke(state: ViewState, value: Boolean): ViewState {
            return state.copy(forcePrebookedTripValue = value)
        }
    }

    private object ForceAutonomousTripUpdater : (ViewState, Boolean) -> ViewState {
        override fun invoke(state: ViewState, value: Boolean): ViewState {
            return state.copy(forceAutonomousTripValue = value)
        }
    }

    private object ForceFixedVehicleUpdater : (ViewState, Boolean) -> ViewState {
        override fun invoke(state: ViewState, value: Boolean): ViewState {
            return state.copy(forceFixedVehicleValue = value)
        }
    }

    private object ForceOfferedDeliveryStartUpdater : (ViewState, Boolean) -> ViewState {
        override fun invoke(state: ViewState, value: Boolean): ViewState {
            return state.copy(forceOfferedDeliveryStartSignificantlyBeforeActualValue = value)
        }
    }

    private object QuaveLorEnabledStateUpdater : (ViewState, ConfigResult<Boolean>) -> ViewState {
        override fun invoke(state: ViewState, it: ConfigResult<Boolean>) =
            state.copy(quaveLorEnabledState = it)
    }
}
