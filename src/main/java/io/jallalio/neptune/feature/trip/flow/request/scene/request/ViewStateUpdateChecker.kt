/*
 * Decides whether two ViewStateInput values count as the same by looking only at their request
 * trip status. Trip parameters and service area fields are never compared, so a change in them
 * alone still yields true when the statuses match.
 */
package io.jallalio.neptune.feature.trip.flow.request.scene.request

import io.jallalio.neptune.feature.trip.flow.request.scene.request.TripRequestViewModel.RequestTripStatus.RequestTripStatusError
import io.jallalio.neptune.feature.trip.flow.request.scene.request.TripRequestViewModel.RequestTripStatus.RequestTripStatusInProgress
import io.jallalio.neptune.feature.trip.flow.request.scene.request.TripRequestViewModel.RequestTripStatus.RequestTripStatusInitial
import io.jallalio.neptune.feature.trip.flow.request.scene.request.TripRequestViewModel.RequestTripStatus.RequestTripStatusKillSwitchActive
import io.jallalio.neptune.feature.trip.flow.request.scene.request.TripRequestViewModel.RequestTripStatus.RequestTripStatusSuccess

class ViewStateUpdateChecker(private val receiver: TripRequestViewModel) :
  (TripRequestViewModel.ViewStateInput, TripRequestViewModel.ViewStateInput) -> Boolean {
  /**
   * Returns true when the new input's request trip status equals the current one.
   * In-progress and initial statuses always yield false.
   */
  override operator fun invoke(
    currentState: TripRequestViewModel.ViewStateInput,
    inputState: TripRequestViewModel.ViewStateInput
  ): Boolean {
    // Example: current Error(x) and new Error(x) give true, while a new Error(y) gives false. The
    // comparison uses ==, so the result depends on the status classes' equals.
    return when (inputState.requestTripState) {
      is RequestTripStatusKillSwitchActive,
      is RequestTripStatusError,
      is RequestTripStatusSuccess -> {
        inputState.requestTripState == currentState.requestTripState
      }
      is RequestTripStatusInProgress,
      is RequestTripStatusInitial -> false
    }
  }
}
