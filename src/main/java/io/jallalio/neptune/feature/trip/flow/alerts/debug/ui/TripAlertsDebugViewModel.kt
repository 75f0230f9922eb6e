/*
 * Drives a debug screen that opens trip alert dialogs on demand and reports their outcomes. Each
 * click handler and each result callback wraps one DialogEvent in an Event and writes it to
 * viewActions, replacing the previous value, so a collector sees only the latest request or
 * result. Only the time range dialog event is built from data, using the injected helper to turn
 * the current instant into zoned times.
 */
package io.jallalio.neptune.feature.trip.flow.alerts.debug.ui

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import app.time.ZonedDateTimeHelper
import app.util.event.Event
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.trip.flow.model.model.ZonedTimeRange
import java.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow

class TripAlertsDebugViewModel(
    private val dateTimeHelper: ZonedDateTimeHelper
) : ViewModel() {

    /**
     * Sealed, so a when over DialogEvent in the collector can be exhaustive without an else
     * branch.
     */
    sealed interface DialogEvent {

        /**
         * Every resource id has a default, so callers pass only the two ranges.
         */
        data class ShowTimeRangeUpdateDialog(
            @StringRes
            val timeRangeResId: Int = R.string.timeRangeUpdateDialog_deliveryTimeRange_android,
            @StringRes
            val timeRangeContentDescriptionResId: Int =
                R.string.timeRangeUpdateDialog_deliveryTimeRange_contentDescription,
            val zonedTimeRange: ZonedTimeRange,
            @StringRes
            val offeredTimeRangeResId: Int = R.string.timeRangeUpdateDialog_offeredDeliveryTimeRange_android,
            @StringRes
            val offeredTimeRangeContentDescriptionResId: Int =
                R.string.timeRangeUpdateDialog_offeredDeliveryTimeRange_contentDescription,
            val offeredZonedTimeRange: ZonedTimeRange
        ) : DialogEvent

        data object ShowTripRejectionPrebookedDialog : DialogEvent
        data object ShowTripRejectionAdHocDialog : DialogEvent
        /**
         * The three result events carry back, unchanged, the string given to the matching
         * on...Result handler.
         */
        data class ShowTimeRangeUpdateDialogResult(val result: String) : DialogEvent
        data class ShowTripRejectionAdHocDialogResult(val result: String) : DialogEvent
        data class ShowTripRejectionPrebookedDialogResult(val result: String) : DialogEvent
    }

    // Latest dialog event for the debug screen; null until one is emitted.
    val viewActions = MutableStateFlow<Event<DialogEvent>?>(null)

    /**
     * The booked range starts a quarter of an hour from now; the new one starts ten minutes after
     * it. Both last ten minutes.
     */
    fun onShowTimeRangeUpdateDialogClicked() {
        // For example, if now is 12:00 in the helper's zone, the booked range is 12:15 to 12:25
        // and the offered range is 12:25 to 12:35, starting exactly as the booked one ends.
        val bookedStart = dateTimeHelper.toZonedDateTime(Instant.now()).plusMinutes(15)
        viewActions.value = Event(
            DialogEvent.ShowTimeRangeUpdateDialog(
                zonedTimeRange = ZonedTimeRange(bookedStart, bookedStart.plusMinutes(10)),
                offeredZonedTimeRange = ZonedTimeRange(bookedStart.plusMinutes(10), bookedStart.plusMinutes(20)),
            )
        )
    }

    fun onShowTripRejectionPrebookedDialogClicked() {
        viewActions.value = Event(DialogEvent.ShowTripRejectionPrebookedDialog)
    }

    fun onShowTripRejectionAdHocDialogClicked() {
        viewActions.value = Event(DialogEvent.ShowTripRejectionAdHocDialog)
    }

    /**
     * Sends a dialog's result back through the same flow, so the screen handles it like any other
     * event.
     */
    fun onTimeRangeUpdateDialogResult(result: String) {
        viewActions.value = Event(DialogEvent.ShowTimeRangeUpdateDialogResult(result))
    }

    fun onTripRejectionAdHocDialogResult(result: String) {
        viewActions.value = Event(DialogEvent.ShowTripRejectionAdHocDialogResult(result))
    }

    fun onTripRejectionPrebookedDialogResult(result: String) {
        viewActions.value = Event(DialogEvent.ShowTripRejectionPrebookedDialogResult(result))
    }
}
