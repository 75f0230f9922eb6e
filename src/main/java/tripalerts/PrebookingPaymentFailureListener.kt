/*
 * Works as a Bundle callback for the trip alerts scene. It writes the trip ids of the
 * payment-failure sync state to the string cache under the same prebooking announce key the
 * execution-failure listener uses; without ids it logs a warning.
 */
package tripalerts

import strings.TripAlertStringKeys
import android.os.Bundle
import app.trip.alerts.PrebookingAnnounceSource
import io.jallalio.neptune.feature.trip.flow.alerts.scene.TripAlertsFragment
import logging.Logger

/**
 * Acknowledges the announced prebooking payment failure (like
 * AcknowledgePrebookingSuccessListener).
 */
class PrebookingPaymentFailureListener(
    private val scene: TripAlertsFragment,
) : (Bundle) -> Unit {

    override fun invoke(result: Bundle) = scene.handleArguments(result) {
        scene.viewModel.run {
            // Only SyncStateAnnounce carries trip ids here; any other state casts to null.
            val tripIds = prebookingPaymentFailureState
                .let { it as? PrebookingAnnounceSource.SyncState.SyncStateAnnounce }?.tripIds
                ?.toTypedArray()
            if (tripIds != null) {
                stringCacheRepository.putValues(TripAlertStringKeys.prebookingAnnounce, *tripIds)
            } else {
                Logger.warn("Attempted to acknowledge prebooking payment failure without trip-ids")
            }
        }
    }
}
