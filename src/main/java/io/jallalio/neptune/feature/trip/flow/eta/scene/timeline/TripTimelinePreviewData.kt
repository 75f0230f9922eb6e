/*
 * Builds a fixed list of fifteen timeline view states for previews and a static timeline. Every
 * item is a copy of one base state with changed progress stages, estimates, delay flags or
 * timeline state. After the init block only stateToShow changes; it is an index into that list
 * that outside code moves.
 */
package io.jallalio.neptune.feature.trip.flow.eta.scene.timeline

import io.jallalio.neptune.shared.trip.flow.model.model.TimeRangeOld

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TripTimelinePreviewData {
    /**
     * Holds fifteen entries in fixed order: index 0 is the base state, 1 to 3 vary only the
     * estimates and delay flags, 4 to 11 pair different estimation and timeline progress, and 12
     * to 14 repeat such pairs for a delivered trip.
     */
    internal val timelineItems: List<TripTimelineViewModel.ViewState>

    // The item the static timeline shows (TripTimelineViewModel.showNextStaticState steps it before reading).
    internal var stateToShow = -1

    init {
        // BeforePickup is used as a single value, so the base state passes the same instance for
        // both of its first two arguments.
        val beforePickup: TripTimelineViewModel.ViewState.Progress.BeforePickup = TripTimelineViewModel.ViewState.Progress.BeforePickup
        @Suppress("MagicNumber")
        val previewStagePercentage: TripTimelineViewModel.ViewState.Progress.FromPickupToDeliveryStart = TripTimelineViewModel.ViewState.Progress.FromPickupToDeliveryStart(10f)
        @Suppress("MagicNumber")
        val previewStagePercentage1: TripTimelineViewModel.ViewState.Progress.FromPickupToDeliveryStart = TripTimelineViewModel.ViewState.Progress.FromPickupToDeliveryStart(80f)
        @Suppress("MagicNumber")
        val previewStagePercentage2: TripTimelineViewModel.ViewState.Progress.FromPickupToDeliveryStart = TripTimelineViewModel.ViewState.Progress.FromPickupToDeliveryStart(93f)
        @Suppress("MagicNumber")
        val previewStagePercentage3: TripTimelineViewModel.ViewState.Progress.FromDeliveryStartToDeliveryEnd = TripTimelineViewModel.ViewState.Progress.FromDeliveryStartToDeliveryEnd(20f)
        @Suppress("MagicNumber")
        val previewStagePercentage4: TripTimelineViewModel.ViewState.Progress.FromDeliveryStartToDeliveryEnd = TripTimelineViewModel.ViewState.Progress.FromDeliveryStartToDeliveryEnd(50f)
        @Suppress("MagicNumber")
        val previewStagePercentage5: TripTimelineViewModel.ViewState.Progress.FromDeliveryEndToDeliveryDelay = TripTimelineViewModel.ViewState.Progress.FromDeliveryEndToDeliveryDelay(50f)
        @Suppress("MagicNumber")
        val previewStagePercentage6: TripTimelineViewModel.ViewState.Progress.FromDeliveryEndToDeliveryDelay = TripTimelineViewModel.ViewState.Progress.FromDeliveryEndToDeliveryDelay(100f)
        // hh is the 12-hour field, so 10 parses as a morning hour. parse(String) stops once the
        // pattern is matched, so the trailing seconds are ignored.
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm", Locale.US)
        val date: Date = dateFormat.parse("2021-01-26 10:17:00")!!
        val date1: Date = dateFormat.parse("2021-01-26 10:20:00")!!
        val date2: Date = dateFormat.parse("2021-01-26 10:25:00")!!
        val date3: Date = dateFormat.parse("2021-01-26 10:30:00")!!
        val date4: Date = dateFormat.parse("2021-01-26 10:20:00")!!
        val date5: Date = dateFormat.parse("2021-01-26 10:45:00")!!
        val date6: Date = dateFormat.parse("2021-01-26 10:27:00")!!
        val date7: Date = dateFormat.parse("2021-01-26 10:42:00")!!
        // Spans fifteen minutes, from minute 27 to minute 42. Every item shares it, since no copy
        // overrides it.
        val timeRangeOld = TimeRangeOld(date6, date7)
        // Any field a later copy does not name keeps the value given here, including the two false
        // flags and CommittedActiveTrip.
        val viewState: TripTimelineViewModel.ViewState = TripTimelineViewModel.ViewState(
            beforePickup,
            beforePickup,
            date,
            date2,
            timeRangeOld,
            false,
            false,
            timelineState = TripTimelineViewModel.ViewState.TimelineState.CommittedActiveTrip
        )
        // Items 1 to 3 set the pickup estimate to date1, the delivery estimate to date5, or both,
        // and turn on the matching delay flag each time.
        val viewState2: TripTimelineViewModel.ViewState = viewState.copy(pickupEstimation = date1, isPickupDelayed = true, isDeliveryDelayed = false)
        val viewState3: TripTimelineViewModel.ViewState = viewState.copy(deliveryEstimation = date5, isPickupDelayed = false, isDeliveryDelayed = true)
        val viewState4: TripTimelineViewModel.ViewState = viewState.copy(pickupEstimation = date1, deliveryEstimation = date5, isPickupDelayed = true, isDeliveryDelayed = true)
        // Here estimation progress is already at 20 in the delivery leg while the timeline is
        // still at 80 in the pickup leg, a whole stage ahead. viewState6 then puts both at the
        // same point.
        val viewState5: TripTimelineViewModel.ViewState = viewState.copy(estimationProgressInStage = previewStagePercentage3, timelineProgressInStage = previewStagePercentage1, deliveryEstimation = date3, isPickupDelayed = false, isDeliveryDelayed = false)
        val viewState6: TripTimelineViewModel.ViewState = viewState.copy(estimationProgressInStage = previewStagePercentage3, timelineProgressInStage = previewStagePercentage3, deliveryEstimation = date3, isPickupDelayed = false, isDeliveryDelayed = false)
        // viewState7 keeps both in the pickup leg, with the estimate at 93 against 80. viewState8
        // sets both to 10, with date4 as its delivery estimate.
        val viewState7: TripTimelineViewModel.ViewState = viewState.copy(estimationProgressInStage = previewStagePercentage2, timelineProgressInStage = previewStagePercentage1, deliveryEstimation = date3, isPickupDelayed = false, isDeliveryDelayed = false)
        val viewState8: TripTimelineViewModel.ViewState = viewState.copy(estimationProgressInStage = previewStagePercentage, timelineProgressInStage = previewStagePercentage, deliveryEstimation = date4, isPickupDelayed = false, isDeliveryDelayed = false)
        // viewState9 to viewState12 hold the estimate at 100 in the delay leg. They step the
        // timeline through 20 and 50 in the delivery leg, then 50 and 100 in the delay leg, with
        // delivery marked delayed.
        val viewState9: TripTimelineViewModel.ViewState = viewState.copy(estimationProgressInStage = previewStagePercentage6, timelineProgressInStage = previewStagePercentage3, deliveryEstimation = date5, isPickupDelayed = false, isDeliveryDelayed = true)
        val viewState10: TripTimelineViewModel.ViewState = viewState.copy(estimationProgressInStage = previewStagePercentage6, timelineProgressInStage = previewStagePercentage4, deliveryEstimation = date5, isPickupDelayed = false, isDeliveryDelayed = true)
        val viewState11: TripTimelineViewModel.ViewState = viewState.copy(estimationProgressInStage = previewStagePercentage6, timelineProgressInStage = previewStagePercentage5, deliveryEstimation = date5, isPickupDelayed = false, isDeliveryDelayed = true)
        val viewState12: TripTimelineViewModel.ViewState = viewState.copy(estimationProgressInStage = previewStagePercentage6, timelineProgressInStage = previewStagePercentage6, deliveryEstimation = date5, isPickupDelayed = false, isDeliveryDelayed = true)

        // The last three reuse the settings of viewState6, viewState11 and viewState12 but switch
        // timelineState to DeliveredTrip.
        val viewState13: TripTimelineViewModel.ViewState = viewState.copy(estimationProgressInStage = previewStagePercentage3, timelineProgressInStage = previewStagePercentage3, deliveryEstimation = date3, isPickupDelayed = false, isDeliveryDelayed = false, timelineState = TripTimelineViewModel.ViewState.TimelineState.DeliveredTrip)
        val viewState14: TripTimelineViewModel.ViewState = viewState.copy(estimationProgressInStage = previewStagePercentage6, timelineProgressInStage = previewStagePercentage5, deliveryEstimation = date5, isPickupDelayed = false, isDeliveryDelayed = true, timelineState = TripTimelineViewModel.ViewState.TimelineState.DeliveredTrip)
        val viewState15: TripTimelineViewModel.ViewState = viewState.copy(estimationProgressInStage = previewStagePercentage6, timelineProgressInStage = previewStagePercentage6, deliveryEstimation = date5, isPickupDelayed = false, isDeliveryDelayed = true, timelineState = TripTimelineViewModel.ViewState.TimelineState.DeliveredTrip)
        // A list position is the value stateToShow selects, so valid indices run from 0 to 14.
        timelineItems = listOf(viewState, viewState2, viewState3, viewState4, viewState5, viewState6, viewState7, viewState8, viewState9, viewState10, viewState11, viewState12, viewState13, viewState14, viewState15)
    }
}
