/*
 * Backs a debug screen for booking-parameter flags by mirroring five config flags from the
 * SlotStore into one StateFlow of ViewState, and by writing three of them back when toggles
 * change. Each flag is observed on its own in init, and each emission replaces only its own field
 * through a copy, so the other fields keep their last values. The toggle handlers never touch
 * state directly, so the screen changes only when the store emits the new value.
 */
package io.jallalio.neptune.shared.trip.flow.booking.debug.ui.bookingparameters

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state.SlotStore
import app.valtezo.ZalroNorFlags
import app.config.model.ConfigKey
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

internal class ZalroNorBookingParametersViewModel(val configDebugClient: SlotStore) : ViewModel() {

    val state = MutableStateFlow(ViewState())

    init {
        // Subscriptions start at construction and are cancelled with viewModelScope when the
        // ViewModel is cleared. Until a flag emits, its field keeps the ViewState default.
        flowInto(ZalroNorFlags.bookingParametersIgnoreCache) { copy(shouldIgnoreCache = it) }
        flowInto(ZalroNorFlags.bookingParametersForceNoVehicleGroups) { copy(shouldForceNoVehicleGroups = it) }
        flowInto(ZalroNorFlags.bookingParametersForceNoServiceAreaOutlines) { copy(shouldForceNoServiceAreaOutlines = it) }
        flowInto(ZalroNorFlags.bookingParametersForceFailureVariant) { copy(forceFailureVariant = it) }
        flowInto(ZalroNorFlags.bookingParametersDisplayServiceAreaOutlines) { copy(shouldDisplayServiceAreaOutlines = it) }
    }

    fun onIgnoreCacheToggleStateChange(value: Boolean) {
        configDebugClient.put(ZalroNorFlags.bookingParametersIgnoreCache, value)
    }

    fun onForceNoVehicleGroupsToggleStateChange(value: Boolean) {
        configDebugClient.put(ZalroNorFlags.bookingParametersForceNoVehicleGroups, value)
    }

    fun onForceNoServiceAreaOutlinesToggleStateChange(value: Boolean) {
        configDebugClient.put(ZalroNorFlags.bookingParametersForceNoServiceAreaOutlines, value)
    }

    // Folds every emitted config value into the view state.
    private fun <T> flowInto(flag: ConfigKey<T>, apply: ViewState.(T) -> ViewState) {
        configDebugClient.observe(flag)
            .onEach { value -> state.update { apply(it, value) } }
            .launchIn(viewModelScope)
    }

    data class ViewState(
        val shouldIgnoreCache: Boolean = ZalroNorFlags.bookingParametersIgnoreCache.default,
        val shouldForceNoVehicleGroups: Boolean = ZalroNorFlags.bookingParametersForceNoVehicleGroups.default,
        val shouldForceNoServiceAreaOutlines: Boolean = ZalroNorFlags.bookingParametersForceNoServiceAreaOutlines.default,
        val forceFailureVariant: ZalroNorFlags.BookingFailureVariant = ZalroNorFlags.bookingParametersForceFailureVariant.default,
        val shouldDisplayServiceAreaOutlines: Boolean = ZalroNorFlags.bookingParametersDisplayServiceAreaOutlines.default,
    )
}
