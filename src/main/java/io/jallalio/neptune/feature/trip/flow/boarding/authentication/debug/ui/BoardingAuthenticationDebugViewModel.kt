/*
 * Mirrors the SIMPLE_BOARDING_ENABLED slot of the SlotStore into a view state flow and writes
 * checkbox changes back to that store. Writes never update the state directly and reach the screen
 * only through the observed flow.
 */
package io.jallalio.neptune.feature.trip.flow.boarding.authentication.debug.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.boarding.features.SIMPLE_BOARDING_ENABLED
import app.state.SlotStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

internal class BoardingAuthenticationDebugViewModel(
    private val configDebugClient: SlotStore,
) : ViewModel() {

    /**
     * Starts from the slot's default value, which the screen shows until the store first emits.
     */
    data class ViewState(
        val preferSimpleBoardingAuthenticationValue: Boolean =
            SIMPLE_BOARDING_ENABLED.default,
    )

    val viewState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState())

    /**
     * Collection starts at construction and is cancelled with viewModelScope when the view model
     * is cleared.
     */
    init {
        configDebugClient.observe(
            SIMPLE_BOARDING_ENABLED,
        ).collectToViewState { copy(preferSimpleBoardingAuthenticationValue = it) }
    }

    fun onPreferSimpleBoardingAuthenticationStateChange(value: Boolean) {
        configDebugClient.put(SIMPLE_BOARDING_ENABLED, value)
    }

    // Folds every emitted value into the view state while the view model is alive.
    private fun <T> Flow<T>.collectToViewState(transform: ViewState.(T) -> ViewState) {
        onEach { value -> viewState.update { it.transform(value) } }.launchIn(viewModelScope)
    }
}
