/*
 * Acknowledges a prebooking success announcement from a result bundle, passed through the
 * fragment's handleArguments: when the view model's state is SyncStateAnnounce, its trip ids go to
 * the string cache under the prebooking announce key; otherwise only a warning is logged.
 */
package app.hilt.fragment

import strings.TripAlertStringKeys
import android.os.Bundle
import app.trip.alerts.PrebookingSuccessAnnounceSource
import io.jallalio.neptune.feature.trip.flow.alerts.scene.TripAlertsFragment
import logging.Logger

class AcknowledgePrebookingSuccessListener(
    private val scene: TripAlertsFragment,
) : (Bundle) -> Unit {

    override fun invoke(result: Bundle) = scene.handleArguments(result) {
        scene.viewModel.run {
            val tripId = prebookingSuccessState
                .let { it as? PrebookingSuccessAnnounceSource.SyncState.SyncStateAnnounce }?.tripIds
                ?.toTypedArray()
            if (tripId != null) {
                stringCacheRepository.putValues(
                    TripAlertStringKeys.prebookingAnnounce,
                    *tripId,
                )
            } else {
                Logger.warn("Attempted to acknowledge prebooking success without trip-ids")
            }
        }
    }
}
