/*
 * Mirrors the googlePayDisabled config slot into a view state and writes user changes back to that
 * slot. On creation it subscribes to the slot store and copies each emitted value into viewState
 * for as long as viewModelScope lives.
 */
package io.jallalio.neptune.shared.googlepay.debug.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state.SlotStore
import dagger.hilt.android.lifecycle.HiltViewModel
import googlepayconfig.GooglePayConfig
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

@HiltViewModel
class GooglePayDebugViewModel @Inject constructor(
    private val configDebugClient: SlotStore
) : ViewModel() {

    val viewState = MutableStateFlow(ViewState())

    data class ViewState(
        val mimicNotReadyToPayValue: Boolean = GooglePayConfig.googlePayDisabled.default
    )

    init {
        configDebugClient.observe(GooglePayConfig.googlePayDisabled)
            .onEach { newValue ->
                viewState.update { currentState ->
                    currentState.copy(
                        mimicNotReadyToPayValue = newValue
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    fun onMimicNotReadyToPayChange(value: Boolean) {
        // Only the store is written here; viewState changes when the observer set up in init
        // receives the new value.
        configDebugClient.put(GooglePayConfig.googlePayDisabled, value)
    }
}
