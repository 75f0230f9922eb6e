/*
 * Holds the trip-map debug view state and keeps it matched to five keys in the debug config store.
 * The init block combines the store's flows and copies each emission into viewState. Edits go from
 * the screen to configDebugClient directly, so the store holds the values and viewState only
 * mirrors them.
 */
package io.jallalio.neptune.feature.trip.flow.map.debug.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.model.ConfigResult
import app.debugconfig.DebugConfigKeys
import app.ranges.toIntRange
import app.ranges.toValueField
import app.state.SlotStore
import kotlin.ranges.IntRange
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update

/**
 * configDebugClient is public because the screen writes through it; the view model itself only
 * reads from it.
 */
class TripMapDebugViewModel(
    val configDebugClient: SlotStore,
) : ViewModel() {

    /**
     * Starts from the key-derived defaults in ViewState and keeps them until combine first emits.
     */
    val viewState = MutableStateFlow<ViewState>(ViewState())

    /**
     * combine emits only after all five flows have produced a value, and again on each later
     * change. Its result is Unit, so the real work is the update inside the transform. Collection
     * runs in viewModelScope and ends when the view model is cleared.
     */
    init {
        // Keeps the view state in sync with the current debug config values.
        combine(
            configDebugClient.observeSlots(DebugConfigKeys.navigationAppLazarillo),
            configDebugClient.observe(DebugConfigKeys.pickupStopPreview),
            configDebugClient.observe(DebugConfigKeys.dynamicDirectionsToPickup),
            configDebugClient.observeSlots(DebugConfigKeys.dynamicDirectionsToPickupActivationThresholdInMeters),
            configDebugClient.observeSlots(DebugConfigKeys.dynamicDirectionsToPickupReroutingThresholdInMeters),
            { navigationAppLazarilloEnabledState, isPickupStopPreviewEnabled, isDynamicDirectionsToPickupEnabled,
                activationThresholdState, reroutingThresholdState ->
                viewState.update {
                    // copy replaces the five observed fields and keeps both range fields exactly
                    // as they were built.
                    it.copy(
                        navigationAppLazarilloEnabledState = navigationAppLazarilloEnabledState,
                        isPickupStopPreviewEnabled = isPickupStopPreviewEnabled,
                        isDynamicDirectionsToPickupEnabled = isDynamicDirectionsToPickupEnabled,
                        dynamicDirectionsToPickupActivationThresholdInMetersState = activationThresholdState,
                        dynamicDirectionsToPickupReroutingThresholdInMetersState = reroutingThresholdState,
                    )
                }
            },
        ).launchIn(viewModelScope)
    }

    /**
     * Slot-backed fields start from toValueField, the plain booleans from each key's default, and
     * the two ranges from toIntRange on the same keys as their states.
     */
    data class ViewState(
        val navigationAppLazarilloEnabledState: ConfigResult<Boolean> =
            DebugConfigKeys.navigationAppLazarillo.toValueField(),
        val isPickupStopPreviewEnabled: Boolean = DebugConfigKeys.pickupStopPreview.default,
        val isDynamicDirectionsToPickupEnabled: Boolean = DebugConfigKeys.dynamicDirectionsToPickup.default,
        val dynamicDirectionsToPickupActivationThresholdInMetersState: ConfigResult<Int> =
            DebugConfigKeys.dynamicDirectionsToPickupActivationThresholdInMeters.toValueField(),
        val dynamicDirectionsToPickupActivationThresholdInMetersRange: IntRange =
            DebugConfigKeys.dynamicDirectionsToPickupActivationThresholdInMeters.toIntRange(),
        val dynamicDirectionsToPickupReroutingThresholdInMetersState: ConfigResult<Int> =
            DebugConfigKeys.dynamicDirectionsToPickupReroutingThresholdInMeters.toValueField(),
        val dynamicDirectionsToPickupReroutingThresholdInMetersRange: IntRange =
            DebugConfigKeys.dynamicDirectionsToPickupReroutingThresholdInMeters.toIntRange(),
    )
}
