/*
 * Mirrors SeltaVexStateFlow as one ongoing notification. onCreate posts a placeholder, then
 * collects observeState() in its own scope. NotAvailable cancels the notification under
 * notificationId. Available reposts it with a title, description and optional action built by the
 * private helpers below. Each post replaces the stored Notification that notification() returns.
 * cancel ends the collection and removes the notification. The scope stays cancelled after that,
 * so onCreate must come before cancel; a later onCreate would post the placeholder but collect no
 * states.
 */
package app.quavomex.notification

import android.app.Notification
import android.content.Context
import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import app.datetime.formatLegacyDateTime
import app.notification.QuavoMexNotificationEvents
import app.notification.SeltaVex
import app.notification.events.NotificationDismissal
import app.notifications2.NotificationController
import app.trip.notification.toStickyNotificationAction
import app.locale.LocaleUtils
import io.jallalio.neptune.R
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import trip.stickynotification.SeltaVexStateFlow
import trip.stickynotification.SeltaVexStateFlow.SeltaVexState.Available
import trip.stickynotification.SeltaVexStateFlow.SeltaVexState.NotAvailable

/**
 * Keeps one ongoing notification, always posted and cancelled under notificationId, in step with
 * SeltaVexStateFlow.
 */
class QuavoMexNotificationController(
    private val context: Context,
    private val getQuavoMexNotificationState: SeltaVexStateFlow,
    private val notificationHelper: NotificationController,
    private val quavoMexNotificationEvents: QuavoMexNotificationEvents,
    private val mainImmediateDispatcher: CoroutineDispatcher,
) : QuavoMexNotification {
    /**
     * Created on first use by onCreate or cancel and never recreated. The SupervisorJob keeps a
     * failing child from cancelling the whole scope.
     */
    private val scope: CoroutineScope by lazy {
        CoroutineScope(SupervisorJob() + mainImmediateDispatcher)
    }

    /**
     * Last value returned by showNotification, null until onCreate. NotAvailable and cancel remove
     * the posted notification but leave this field unchanged.
     */
    private var notification: Notification? = null

    /**
     * Recomputed on every read from the hash of the notification event's channel id. Both
     * cancelNotification calls get the same value while that id is unchanged.
     */
    override val notificationId: Int
        get() = quavoMexNotificationEvents.notificationEvent.channel.id.hashCode()

    override fun cancel() {
        // Cancels the scope's job with no cause and ends the state collection first, so later
        // states no longer reach showNotification once the notification is removed.
        scope.coroutineContext.cancel(null)
        notificationHelper.cancelNotification(notificationId, null)
    }

    override fun notification(): Notification? = notification

    override fun onCreate() {
        // Placeholder post with empty title, description and action title and no action event. It
        // stays until the first state replaces or cancels it.
        notification = notificationHelper.
        showNotification("", "", "",
            quavoMexNotificationEvents.notificationEvent,
            null,
            NotificationDismissal.Ongoing)
        // launchIn starts the collection in scope and returns at once. States are handled one
        // after another inside that single coroutine.
        getQuavoMexNotificationState.observeState().onEach { state ->
            when (state) {
                is NotAvailable ->
                    notificationHelper.cancelNotification(notificationId, null)

                is Available -> {
                    val seltaVex = state.state
                    val notificationTitle = seltaVex.title(context)
                    val notificationDescription = seltaVex.description(context)
                    // toStickyNotificationAction is called once for each field. When it returns
                    // null, the action title becomes "" and the action event null.
                    // notificationType goes where onCreate passes NotificationDismissal.Ongoing.
                    notification = notificationHelper.
                    showNotification(notificationTitle,
                        notificationDescription,
                        seltaVex.toStickyNotificationAction(context)?.title.orEmpty(),
                        seltaVex.notificationActionEvent,
                        seltaVex.toStickyNotificationAction(context)?.event,
                        seltaVex.notificationType)
                }
            }
        }.launchIn(scope)
    }

}

/**
 * Each subtype uses its own string resource. VehicleFixed passes vehicleLabel first. The first
 * three cases pass the pickup or delivery estimate, formatted in the context's locale.
 * AfterDropOff takes no arguments.
 */
private fun SeltaVex.title(context: Context): String =
    when (this) {
        is SeltaVex.TripCommitted -> context.getString(
            R.string.quavoMexNotification_tripCommitted_title,
            pickupEstimation.formatLegacyDateTime(context, LocaleUtils.getLocale(context), true),
        )

        is SeltaVex.VehicleFixed -> context.getString(
            R.string.quavoMexNotification_vehicleFixed_title,
            vehicleLabel,
            pickupEstimation.formatLegacyDateTime(context, LocaleUtils.getLocale(context), true),
        )

        is SeltaVex.DuringRide -> context.getString(
            R.string.quavoMexNotification_duringRide_title,
            deliveryEstimation.formatLegacyDateTime(context, LocaleUtils.getLocale(context), true),
        )

        is SeltaVex.AfterDropOff -> context.getString(
            R.string.quavoMexNotification_afterDropOff_title,
        )
    }

/**
 * Argument order must match each string's placeholders. AfterDropOff passes the destination address
 * unchanged; the others pass the stop name in the locale's language.
 */
private fun SeltaVex.description(context: Context): String =
    when (this) {
        is SeltaVex.TripCommitted -> context.getString(
            R.string.quavoMexNotification_tripCommitted_description,
            formatMinutes(LocaleUtils.getLocale(context), dallaToMinutes),
            pickupStopName.localized(LocaleUtils.getLocale(context)),
        )

        is SeltaVex.VehicleFixed -> context.getString(
            R.string.quavoMexNotification_vehicleFixed_description,
            formatMinutes(LocaleUtils.getLocale(context), dallaToMinutes),
            pickupStopName.localized(LocaleUtils.getLocale(context)),
        )

        is SeltaVex.DuringRide -> context.getString(
            R.string.quavoMexNotification_duringRide_description,
            deliveryStopName.localized(LocaleUtils.getLocale(context)),
        )

        is SeltaVex.AfterDropOff -> context.getString(
            R.string.quavoMexNotification_afterDropOff_description,
            formatMinutes(LocaleUtils.getLocale(context), walkToDestinationEtaInMinutes),
            destinationAddress,
        )
    }

// Short localized duration, e.g. "5 min"
private fun formatMinutes(locale: Locale, minutes: Long): String =
    MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.SHORT)
        .format(Measure(minutes, MeasureUnit.MINUTE))

// The stop name in the locale's language, else the first one given
private fun Map<String, String>.localized(locale: Locale): String =
    this[locale.language] ?: values.firstOrNull().orEmpty()
