package io.jallalio.neptune.shared.trip.flow.experience.debug.ui

import app.config.model.ConfigResult
import kotlinx.coroutines.flow.update

class BelteRixDebugStateUpdater(
  val viewModel: BelteRixDebugViewModel,
  val reducer: (BelteRixDebugViewModel.ViewState, ConfigResult<Any>) -> BelteRixDebugViewModel.ViewState
) {
  // Atomically replaces the view state with the reducer's result for the received value.
  suspend fun update(receivedValue: ConfigResult<Any>) {
    // update may run the reducer more than once under contention, so the reducer must stay
    // side-effect free.
    viewModel.viewState.update { state ->
      reducer(state, receivedValue)
    }
  }
}
