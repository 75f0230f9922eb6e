/*
 * Drives a debug screen that shows and edits several feature flags held in a SlotStore. On
 * construction it subscribes to one stream per flag. Each emitted value is folded into one
 * immutable ViewState held in a MutableStateFlow, using a per-field updater and a compareAndSet
 * retry loop. The toggle handlers only write to the store and never touch viewState directly.
 * Subscriptions run in viewModelScope and end when the view model is cleared.
 */
package io.jallalio.neptune.shared.trip.flow.experience.debug.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chips.ValueHolder
import app.state.SlotStore
import app.config.model.ConfigKey
import app.config.model.ConfigResult
import app.ranges.toValueField
import app.util.setOptionValue
import flags.FeatureFlags
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BelteRixDebugViewModel(
    val configDebugClient: SlotStore,
) : ViewModel() {

    /**
     * Each field starts at its flag's default, so the screen has values before the first emission;
     * quaveLor keeps a whole ConfigResult instead of a plain Boolean.
     */
    data class ViewState(
        val quaveLorEnabledState: ConfigResult<Boolean> = FeatureFlags.quaveLor.toValueField(),
        val etaTimelineMockStatesEnabledValue: Boolean = FeatureFlags.showEtaTimelineMockStates.default,
        val forcePrebookedTripValue: Boolean = FeatureFlags.forcePrebooked.default,
        val forceAutonomousTripValue: Boolean = FeatureFlags.continuousSupport.default,
        val forceFixedVehicleValue: Boolean = FeatureFlags.forceFixedVehicle.default,
        val forceOfferedDeliveryStartSignificantlyBeforeActualValue: Boolean = FeatureFlags.forceOfferedDeliveryTime.default,
    )

    val viewState = MutableStateFlow(ViewState())

    init {
        /**
         * The call order here does not matter, because each updater writes a different ViewState
         * field.
         */
        collectConfig(FeatureFlags.showEtaTimelineMockStates, EtaTimelineMockStatesUpdater)
        collectConfig(FeatureFlags.forcePrebooked, ForcePrebookedTripUpdater)
        collectConfig(FeatureFlags.continuousSupport, ForceAutonomousTripUpdater)
        collectConfig(FeatureFlags.forceFixedVehicle, ForceFixedVehicleUpdater)
        collectConfig(
            FeatureFlags.forceOfferedDeliveryTime,
            ForceOfferedDeliveryStartUpdater
        )

        /**
         * This flag is read with observeSlots, which yields ConfigResult values, so it is
         * collected here rather than through collectConfig.
         */
        val quaveLorStates = configDebugClient.observeSlots(FeatureFlags.quaveLor)
        quaveLorStates.onEach { result: ConfigResult<Boolean> ->
                // Retry until the update is applied to the latest state
                do {
                    val current = viewState.value
                } while (!viewState.compareAndSet(current, QuaveLorEnabledStateUpdater(current, result)))
            }.launchIn(viewModelScope)
    }

    /**
     * Subscribes to key via observe and applies update to each value. Under contention, update can
     * run several times for one value, so it must only compute a new state and have no side
     * effects.
     */
    fun <T> collectConfig(
        key: ConfigKey<T>,
        update: (ViewState, T) -> ViewState
    ) {
        val values = configDebugClient.observe(key)
        values.onEach { value: T ->
                // Retry until the update is applied to the latest state
                do {
                    // For example, if two flags emit together, both read state S. One
                    // compareAndSet succeeds and the other fails, then re-reads the new state and
                    // applies its change on top, so both fields end up set.
                    val current = viewState.value
                } while (!viewState.compareAndSet(current, update(current, value)))
            }.launchIn(viewModelScope)
    }

    /** The screen's switches: the stop vote toggle overrides its remote value, the others are plain settings. */
    fun onQuaveLorEnabledToggleStateChange(value: ValueHolder<Boolean>) =
        configDebugClient.setOptionValue(FeatureFlags.quaveLor, value)

    /**
     * viewState is not changed here. In this class it changes only in the init and collectConfig
     * loops, so the switch shows the new value once the store's stream emits it.
     */
    fun onEtaTimelineMockStatesEnabledToggleStateChange(value: Boolean) =
        configDebugClient.put(FeatureFlags.showEtaTimelineMockStates, value)

    fun onForcePrebookedTripStateChange(value: Boolean) = configDebugClient.put(FeatureFlags.forcePrebooked, value)

    fun onForceAutonomousTripStateChange(value: Boolean) = configDebugClient.put(FeatureFlags.continuousSupport, value)

    fun onForceFixedVehicleStateChange(value: Boolean) = configDebugClient.put(FeatureFlags.forceFixedVehicle, value)

    fun onForceOfferedDeliveryStartSignificantlyBeforeActualStateChange(value: Boolean) =
        configDebugClient.put(FeatureFlags.forceOfferedDeliveryTime, value)

    /**
     * The updaters are stateless objects that copy ViewState with one field replaced, so rerunning
     * one in the retry loop gives the same result.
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

    /**
     * Stores the ConfigResult whole, matching the type of the quaveLorEnabledState field.
     */
    private object QuaveLorEnabledStateUpdater : (ViewState, ConfigResult<Boolean>) -> ViewState {
        override fun invoke(state: ViewState, it: ConfigResult<Boolean>) =
            state.copy(quaveLorEnabledState = it)
    }
}
