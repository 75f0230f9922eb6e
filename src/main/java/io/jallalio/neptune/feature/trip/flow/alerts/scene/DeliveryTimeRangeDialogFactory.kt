/*
 * Builds the delivery time-range update dialog, pairing the current and offered zoned ranges from
 * the action with delivery-specific label and content-description strings.
 */
package io.jallalio.neptune.feature.trip.flow.alerts.scene

import io.jallalio.neptune.R
import trip.flow.alerts.TimeRangeUpdateDialog

/**
 * Holds the action so the dialog can be built from its ranges when invoked.
 */
internal class DeliveryTimeRangeDialogFactory(
    private val action: TripAlertsViewModel.ShowDeliveryTimeRangeUpdateViewAction
) : Function0<TimeRangeUpdateDialog> {
    /**
     * requestKey is the same tag that DeliveryTimeRangeHandler uses, so the result reaches
     * AcknowledgeDeliveryTimeRangeAction, which is registered in TripAlertsFragment.
     */
    override fun invoke(): TimeRangeUpdateDialog =
        TimeRangeUpdateDialog.create(
            requestKey = DELIVERY_TIME_RANGE_UPDATE_DIALOG,
            timeRangeResId = R.string.timeRangeUpdateDialog_deliveryTimeRange_android,
            timeRangeContentDescriptionResId =
            R.string.timeRangeUpdateDialog_deliveryTimeRange_contentDescription,
            zonedTimeRange = action.deliveryZonedTimeRange,
            offeredTimeRangeResId = R.string.timeRangeUpdateDialog_offeredDeliveryTimeRange_android,
            offeredTimeRangeContentDescriptionResId =
            R.string.timeRangeUpdateDialog_offeredDeliveryTimeRange_contentDescription,
            offeredZonedTimeRange = action.offeredDeliveryZonedTimeRange,
        )
}
