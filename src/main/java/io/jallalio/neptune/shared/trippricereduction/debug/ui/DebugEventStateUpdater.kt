/*
 * Folds a ConfigResult into the view model's ViewState through an injected reducer function.
 */
package io.jallalio.neptune.shared.trippricereduction.debug.ui

import app.config.model.ConfigResult
import kotlinx.coroutines.flow.update

internal class DebugEventStateUpdater(
    private val model: TripPelbeVoDebugViewModel,
    private val update: (TripPelbeVoDebugViewModel.ViewState, ConfigResult<Any>) -> TripPelbeVoDebugViewModel.ViewState
) {
    /**
     * MutableStateFlow.update may rerun the reducer when the state changes concurrently, so the
     * reducer must stay side-effect free.
     */
    suspend fun setValue(input: ConfigResult<Any>) = model.stateFlow.update { state -> update(state, input) }
}
