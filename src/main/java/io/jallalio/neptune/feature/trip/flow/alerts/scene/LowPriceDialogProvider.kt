/*
 * Builds the low-price notification dialog on each call. It is an illustration dialog with a fixed
 * request key, image, description and confirm button, and its title is filled in with the
 * percentage taken from the held action.
 */
package io.jallalio.neptune.feature.trip.flow.alerts.scene

import androidx.fragment.app.DialogFragment
import app.syreno.IllustrationDialog
import io.jallalio.neptune.R

internal class LowPriceDialogProvider(
    private val fragment: TripAlertsFragment,
    private val action: TripAlertsViewModel.PriceNotificationAction
) : () -> DialogFragment {

    /**
     * Invoking requires a LowPriceDialog action, because any other PriceNotificationAction makes
     * the cast throw ClassCastException.
     */
    override fun invoke() = IllustrationDialog.newInstance(
        requestKey = "TRIP_LOW_PRICE_NOTIFICATION_DIALOG",
        imageResId = R.drawable.trip_low_price_notification_dialog_illustration,
        title = fragment.getString(
            R.string.tripLowPriceNotificationDialog_title,
            (action as TripAlertsViewModel.PriceNotificationAction.LowPriceDialog)
                .percentage,
        ),
        descriptionResId = R.string.tripLowPriceNotificationDialog_description,
        positiveButtonTextResId = R.string.tripLowPriceNotificationDialog_confirmButton,
    )
}
