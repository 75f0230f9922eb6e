/*
 * Works as a Bundle callback for the trip alerts scene. It writes the trip ids of the view model's
 * announced execution-failure state to the string cache under the prebooking announce key; without
 * such ids it only logs a warning.
 */
package tripalerts

import strings.TripAlertStringKeys
import android.os.Bundle
import app.trip.alerts.PrebookingStateProvider
import io.jallalio.neptune.feature.trip.flow.alerts.scene.TripAlertsFragment
import logging.Logger

/**
 * Acknowledges the announced prebooking execution failure (like
 * AcknowledgePrebookingSuccessListener).
 */
class PrebookingExecutionFailureListener(
    private val scene: TripAlertsFragment,
) : (Bundle) -> Unit {

    override fun invoke(result: Bundle) = scene.handleArguments(result) {
        scene.viewModel.run {
            // The safe cast yields null for any state other than Announce, so those states reach
            // the warning branch.
            val tripIds = prebookingExecutionFailureState
                .let { it as? PrebookingStateProvider.PrebookingState.Announce }?.tripIds
                ?.toTypedArray()
            if (tripIds != null) {
                // The array is spread so each trip id goes in as a separate vararg value under the
                // one key.
                stringCacheRepository.putValues(TripAlertStringKeys.prebookingAnnounce, *tripIds)
            } else {
                Logger.warn("Attempted to acknowledge prebooking execution failure without trip-ids")
            }
        }
    }
}
