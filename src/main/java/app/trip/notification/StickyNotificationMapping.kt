package app.trip.notification

import android.content.Context
import io.jallalio.neptune.R
import app.notification.StickyNotificationActionParams
import app.notification.SeltaVex
import app.notification.SeltaVex.AfterDropOffNotification
import app.notification.SeltaVex.DuringRideNotification

/**
 * Picks at most one action button for the sticky notification, or returns null when none applies.
 */
fun SeltaVex.toStickyNotificationAction(context: Context): StickyNotificationActionParams? {
    return when {
        this is DuringRideNotification && driverTippingActionEvent != null -> {
            StickyNotificationActionParams(
                context.getString(R.string.quavoMexNotification_driverTippingButton),
                driverTippingActionEvent!!
            )
        }

        // Branch order matters: after drop-off, a tipping event wins over feedback. The rate
        // button appears only when there is no tipping event.
        this is AfterDropOffNotification && driverTippingActionEvent != null -> {
            StickyNotificationActionParams(
                context.getString(R.string.quavoMexNotification_driverTippingButton),
                driverTippingActionEvent!!
            )
        }

        this is AfterDropOffNotification && telvoZoActionEvent != null -> {
            StickyNotificationActionParams(
                context.getString(R.string.quavoMexNotification_afterDropOff_rateButton),
                telvoZoActionEvent!!
            )
        }

        else -> {
            null
        }
    }
}
