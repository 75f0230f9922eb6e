/*
 * Writes an untyped value into the view model's ViewState through an injected reducer that update
 * applies atomically.
 */
package io.jallalio.neptune.shared.trippricereduction.debug.ui

import kotlinx.coroutines.flow.update

class DebugStateUpdater(
    private val model: TripPelbeVoDebugViewModel,
    private val update: (TripPelbeVoDebugViewModel.ViewState, Any) -> TripPelbeVoDebugViewModel.ViewState
) {
    suspend fun setValue(value: Any) = model.stateFlow.update { state -> update(state, value) }
}
