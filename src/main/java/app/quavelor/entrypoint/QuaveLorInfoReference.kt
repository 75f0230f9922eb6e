/*
 * Copies a QuaveLor use-case state into the view model's state, with one branch per variant; a
 * result that matches no branch leaves the state unchanged.
 */
package app.quavelor.entrypoint

import io.jallalio.neptune.feature.trip.flow.quavelor.scene.entrypoint.QuaveLorEntryPointViewModel
import io.jallalio.neptune.feature.trip.flow.quavelor.scene.entrypoint.QuaveLorEntryPointViewModel.State
import quavelor.QuaveLorUseCase

internal class QuaveLorInfoReference(private val receiver: QuaveLorEntryPointViewModel) {

  suspend operator fun invoke(result: QuaveLorUseCase.QuaveLorState) {
    with(receiver) {
      if (result == QuaveLorUseCase.QuaveLorState.NotAvailable) {
        state.value = State.NotAvailable
      } else if (result is QuaveLorUseCase.QuaveLorState.Available.None) {
        // The None state carries the result's parameters through to the view.
        state.value = State.Available.None(result.quaveLorParams)
      } else if (result == QuaveLorUseCase.QuaveLorState.Available.Positive) {
        // An existing Positive state, with its params and flag, is kept as it is; Positive(null,
        // false) is built only when the current state is something else.
        if (state.value !is State.Available.Positive) {
          state.value = State.Available.Positive(null, false)
        }
      } else if (result == QuaveLorUseCase.QuaveLorState.Available.Negative) {
        state.value = State.Available.Negative
      }
    }
  }
}
