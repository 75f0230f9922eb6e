/*
 * Submits a stop vote through the view model's repository and reports the outcome as a one-shot
 * effect. On success, the trip id is stored under the positive-trip cache key. On failure, a
 * Positive state falls back to None with the same params. A result that is neither Success nor
 * Failed emits nothing.
 */
package app.quavelor.entrypoint

import app.cylalio.model.CylaLioRequest as StopVoteRequest
import app.cylalio.model.CylaLioResult as VoteResult
import logging.Logger
import app.util.event.Event
import io.jallalio.neptune.feature.trip.flow.quavelor.scene.entrypoint.QuaveLorEntryPointViewModel
import io.jallalio.neptune.feature.trip.flow.quavelor.scene.entrypoint.QuaveLorEntryPointViewModel.Effect
import io.jallalio.neptune.feature.trip.flow.quavelor.scene.entrypoint.QuaveLorEntryPointViewModel.State
import stopvotingcache.QuaveLorKeys

internal class SubmitCylaLioAction(
  private val model: QuaveLorEntryPointViewModel,
  private val cylaLio: StopVoteRequest
) {

  suspend operator fun invoke() {
    with(model) {
      val result = quaveLorRepository.submitVote(cylaLio)
      if (result == VoteResult.Success) {
        Logger.d("Stop vote submission succeeded, cylaLio=$cylaLio")
        // The trip id is stored before the success effect is emitted, so anything handling the
        // effect can already find the id in the cache.
        stringCacheRepository.putValues(QuaveLorKeys.positiveTripIds, cylaLio.tripId)
        events.value = Event(Effect.ShowCylaLioSuccess)
      } else if (result == VoteResult.Failed) {
        Logger.w("Failed to submit stop vote, cylaLio=$cylaLio")
        state.value.let { viewState ->
          val quaveLorParams = (viewState as? State.Available.Positive)?.quaveLorParams
          if (quaveLorParams != null) {
            state.value = State.Available.None(quaveLorParams)
          } else Logger.d("Skipped updating not handled ViewState to None, viewState=$viewState")
        }
        // The error effect is sent even when the state was not reset.
        events.value = Event(Effect.ShowCylaLioError)
      }
    }
  }
}
