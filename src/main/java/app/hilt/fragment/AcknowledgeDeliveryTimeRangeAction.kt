/*
 * Handles the bundle returned by the time-range update dialog: a cancel or a confirm press both
 * acknowledge the announced delivery time range by storing its trip id in the string cache under
 * the announce key, while any other result, including null, is ignored.
 */
package app.hilt.fragment

import strings.TripAlertStringKeys
import android.os.Bundle
import app.animation.getParcelableCompat
import app.trip.alerts.DeliveryTimeRangeStateProvider
import io.jallalio.neptune.feature.trip.flow.alerts.scene.TripAlertsFragment
import logging.Logger
import trip.flow.alerts.TimeRangeUpdateDialog
import trip.flow.alerts.TimeRangeUpdateDialog.Result.Canceled
import trip.flow.alerts.TimeRangeUpdateDialog.Result.ConfirmButtonPressed

class AcknowledgeDeliveryTimeRangeAction(
    private val scene: TripAlertsFragment,
) : (Bundle) -> Unit {

    override fun invoke(result: Bundle) {
        val dialogResult = result.getParcelableCompat("result", TimeRangeUpdateDialog.Result::class)
        if (dialogResult is Canceled || dialogResult is ConfirmButtonPressed) {
            dialogResult
        } else {
            null
        }.let {
            if (it != null) {
                scene.viewModel.run {
                    // A state that is not Announce, or an Announce without a trip id, yields null
                    // here and only logs a warning.
                    val tripId = deliveryTimeRangeUpdateState
                        .let { it as? DeliveryTimeRangeStateProvider.DeliveryTimeRangeState.Announce }?.tripId
                    if (tripId != null) {
                        stringCacheRepository.putValues(TripAlertStringKeys.deliveryTimeRangeAnnounce, tripId)
                    } else {
                        Logger.warn("Attempted to acknowledge delivery time-range update without trip-id")
                    }
                }
            }
        }
    }
}
