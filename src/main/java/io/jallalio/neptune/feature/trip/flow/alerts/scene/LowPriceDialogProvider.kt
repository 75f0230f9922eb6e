package io.jallalio.neptune.feature.trip.flow.alerts.scene

import androidx.fragment.app.Fragment
import app.syreno.IllustrationDialog
import io.jallalio.neptune.R

/**
 * Builds the low-price dialog on demand. The action must be a LowPriceDialog, or the cast in the
 * title throws when the dialog is built.
 */
internal class LowPriceDialogProvider(
    private val fragment: TripAlertsFragment,
    private val action: TripAlertsViewModel.PriceNotificationAction
) : () -> Fragment {

    override fun invoke() = IllustrationDialog.newInstance(
        tag = "TRIP_LOW_PRICE_NOTIFICATION_DIALOG",
        illustration = R.drawable.trip_low_price_notification_dialog_illustration,
        title = fragment.getString(
            R.string.tripLowPriceNotificationDialog_title,
            (action as TripAlertsViewModel.PriceNotificationAction.LowPriceDialog)
                .percentage,
        ),
        text = R.string.tripLowPriceNotificationDialog_description,
        confirmButtonLabel = R.string.tripLowPriceNotificationDialog_confirmButton,
    )
}
