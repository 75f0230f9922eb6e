package io.jallalio.neptune.feature.trip.flow.alerts.scene

import uiutil.showDialogIfMissing

internal class DeliveryTimeRangeHandler(private val fragment: TripAlertsFragment) :
    (TripAlertsViewModel.DeliveryTimeRangeUpdateAction) -> Unit {
    override fun invoke(alertAction: TripAlertsViewModel.DeliveryTimeRangeUpdateAction) {
        // Uses the same tag that the factory passes to the dialog and that TripAlertsFragment
        // listens on.
        showDialogIfMissing(
            fragment,
            DELIVERY_TIME_RANGE_UPDATE_DIALOG,
            DeliveryTimeRangeDialogFactory(alertAction)
        )
    }
}
