/*
 * Chooses the single action button for a sticky notification from its state, or none.
 */
package app.trip.notification

import android.content.Context
import io.jallalio.neptune.R
import app.notification.QuavoMexNotificationActionParams
import app.notification.SeltaVex
import app.notification.SeltaVex.AfterDropOff
import app.notification.SeltaVex.DuringRide

fun SeltaVex.toStickyNotificationAction(context: Context): QuavoMexNotificationActionParams? {
    // Branches are tried in order, so for AfterDropOff a tipping event wins over a rating event.
    // If both are set, the tipping button is shown.
    return when {
        this is DuringRide && driverTippingActionEvent != null -> {
            QuavoMexNotificationActionParams(
                context.getString(R.string.quavoMexNotification_driverTippingButton),
                driverTippingActionEvent!!
            )
        }

        this is AfterDropOff && driverTippingActionEvent != null -> {
            QuavoMexNotificationActionParams(
                context.getString(R.string.quavoMexNotification_driverTippingButton),
                driverTippingActionEvent!!
            )
        }

        // Reached only when an AfterDropOff state has no tipping event.
        this is AfterDropOff && telvoZoActionEvent != null -> {
            QuavoMexNotificationActionParams(
                context.getString(R.string.quavoMexNotification_afterDropOff_rateButton),
                telvoZoActionEvent!!
            )
        }

        else -> {
            // Any other state, or one without these events, gets no action button.
            null
        }
    }
}
