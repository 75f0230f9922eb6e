/*
 * Backs the greeting debug screen by mirroring one boolean config slot into a state flow and
 * writing the user's changes back to the store. The init block observes the slot for the view
 * model's lifetime, and each emitted value replaces airportGreetingForcedValue.
 * onAirportGreetingForcedChange only writes to the store.
 */
package io.jallalio.neptune.shared.trip.flow.greeting.debug.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state.SlotStore
import dagger.hilt.android.lifecycle.HiltViewModel
import greetingconfig.GreetingConfigKeys
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

@HiltViewModel
internal class TripGreetingDebugViewModel @Inject constructor(
    private val configDebugClient: SlotStore
) : ViewModel() {

    /**
     * Starts at the key's default so the checkbox has a value before the first emission.
     */
    data class ViewState(val airportGreetingForcedValue: Boolean = GreetingConfigKeys.GREETING_AREA_ENABLED.default)

    val viewState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState())

    init {
        configDebugClient.observe(GreetingConfigKeys.GREETING_AREA_ENABLED)
            .onEach { airportGreetingForced ->
                viewState.update { it.copy(airportGreetingForcedValue = airportGreetingForced) }
            }
            .launchIn(viewModelScope)
    }

    fun onAirportGreetingForcedChange(airportGreetingForcedValue: Boolean) {
        configDebugClient.put(
            GreetingConfigKeys.GREETING_AREA_ENABLED,
            airportGreetingForcedValue
        )
    }

}
