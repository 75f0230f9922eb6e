package io.jallalio.neptune.feature.trip.flow.alerts.scene

import io.jallalio.neptune.R
import trip.flow.alerts.TimeRangeUpdateDialog

internal class DeliveryTimeRangeDialogFactory(
    private val action: TripAlertsViewModel.DeliveryTimeRangeUpdateAction
) : Function0<TimeRangeUpdateDialog> {
    /**
     * The tag passed here must match the one DeliveryTimeRangeHandler shows under and
     * TripAlertsFragment listens on. The first range is the existing delivery range, and the
     * second is the offered one.
     */
    override fun invoke(): TimeRangeUpdateDialog =
        TimeRangeUpdateDialog.create(
            tag = DELIVERY_TIME_RANGE_UPDATE_DIALOG,
            firstTimeRangeLabelRes = R.string.timeRangeUpdateDialog_deliveryTimeRange_android,
            firstTimeRangeContentDescriptionRes =
            R.string.timeRangeUpdateDialog_deliveryTimeRange_contentDescription,
            firstTimeRange = action.deliveryZonedTimeRange,
            secondTimeRangeLabelRes = R.string.timeRangeUpdateDialog_offeredDeliveryTimeRange_android,
            secondTimeRangeContentDescriptionRes =
            R.string.timeRangeUpdateDialog_offeredDeliveryTimeRange_contentDescription,
            secondTimeRange = action.offeredDeliveryZonedTimeRange,
        )
}
