/*
 * For each action, shows the delivery time-range dialog under DELIVERY_TIME_RANGE_UPDATE_DIALOG,
 * using a factory that holds the action's ranges.
 */
package io.jallalio.neptune.feature.trip.flow.alerts.scene

import app.animation.showDialogIfMissing

internal class DeliveryTimeRangeHandler(private val fragment: TripAlertsFragment) :
    (TripAlertsViewModel.ShowDeliveryTimeRangeUpdateViewAction) -> Unit {
    override fun invoke(alertAction: TripAlertsViewModel.ShowDeliveryTimeRangeUpdateViewAction) {
        fragment.showDialogIfMissing(
            DELIVERY_TIME_RANGE_UPDATE_DIALOG,
            DeliveryTimeRangeDialogFactory(alertAction)
        )
    }
}
