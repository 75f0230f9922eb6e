/*
 * Shows a low-price notification in one of two forms: a dialog under
 * TRIP_LOW_PRICE_NOTIFICATION_DIALOG, or a success popup on the activity window whose text
 * includes the action's percentage.
 */
package io.jallalio.neptune.feature.trip.flow.alerts.scene

import io.jallalio.neptune.R
import app.popup3.PopupType
import app.popup3.TextPopupSetup
import app.popup3.show
import app.animation.showDialogIfMissing

internal class LowPriceNotificationHandler(private val fragment: TripAlertsFragment) :
    (TripAlertsViewModel.PriceNotificationAction) -> Unit {
    override fun invoke(alertAction: TripAlertsViewModel.PriceNotificationAction) {
        when (alertAction) {
            is TripAlertsViewModel.PriceNotificationAction.LowPriceDialog -> fragment.showDialogIfMissing(
                TRIP_LOW_PRICE_NOTIFICATION_DIALOG,
                LowPriceDialogProvider(fragment, alertAction)
            )
            is TripAlertsViewModel.PriceNotificationAction.LowPriceTopMessage -> {
                // requireActivity throws IllegalStateException when the fragment is detached.
                val activity = fragment.requireActivity()
                // The percentage fills the format argument of the description string.
                val description = fragment.getString(
                    R.string.tripLowPriceNotificationTopMessage_description,
                    alertAction.percentage
                )
                // Success top message with an empty title
                val setup = TextPopupSetup("", description, ShowSuccessPopupConfig)
                // The popup goes on the activity's window rather than on the fragment's view.
                activity.window.show(PopupType.Success, setup)
            }
        }
    }
}
