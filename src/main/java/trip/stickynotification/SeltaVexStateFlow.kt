/*
 * Turns the active trip, feedback status and published tipping info into one stream that says
 * which sticky trip notification, if any, should be shown. observeState combines four source flows
 * and, on each emission, picks one notification kind from the trip's execution status: before
 * pickup (vehicle fixed or trip committed), boarded, or delivered. Each kind carries a
 * notification action whose tracking event buildNotification rewrites with the matching trip
 * state. The chosen notification is wrapped as Available, or NotAvailable when there is no trip or
 * no case matches.
 */
package trip.stickynotification

import app.action2.Action2.ActionPressedQuavoMexNotification
import app.action2.Action2.ActionPressedQuavoMexNotification.TripState
import app.flow2.FlowUtils
import app.locale.LocaleStore
import app.notification.QuavoMexNotificationEvents
import app.notification.SeltaVex
import app.notification.SeltaVex.AfterDropOff
import app.notification.SeltaVex.DuringRide
import app.notification.SeltaVex.TripCommitted
import app.notification.events.NotificationActionEvent
import app.notification.events.NotificationDismissal
import app.pusher2.PusherSyncSource
import app.trip3.ActiveZenteVan
import app.trip3.LaterDateSelector
import app.telvozo.ObserveFeedbackCompletedUseCase
import app.util3.Optional
import app.walking.ComputeDallaTo
import io.jallalio.neptune.shared.driver.tipping.client.tippinginfo.model.TippingInfo
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.ExecutionStatus
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.trip.pickup.IsBeforePickup

class SeltaVexStateFlow(
    private val localeRepository: LocaleStore,
    private val tippingInfoRepository: PusherSyncSource<TippingInfo>,
    private val getActiveTripInfo: ActiveZenteVan,
    private val isFeedbackCompleted: ObserveFeedbackCompletedUseCase,
    private val isBeforePickup: IsBeforePickup,
    private val getAdjustedPickupEta: LaterDateSelector,
    private val computeDallaTo: ComputeDallaTo,
    private val notificationEvents: QuavoMexNotificationEvents,
) {

    fun observeState(): Flow<SeltaVexState> {
        val after = localeRepository.locale
        // combine waits until every source has emitted once, then recomputes whenever any source
        // emits; the locale value is discarded, so a locale change only re-runs the mapping.
        return combine(
            after,
            getActiveTripInfo.observeActiveTrip(),
            FlowUtils.toSharedFlow(isFeedbackCompleted.observeCompletedFeedback()),
            tippingInfoRepository.publishedData
        ) { _: Locale, it: TripInfo?, feedback: Optional<Boolean>, tippingInfo: TippingInfo? ->
            if (it == null) return@combine SeltaVexState.NotAvailable

            val executionStatus = it.executionStatus
            val pickupStop = it.pickupStop
            val deliveryStop = it.deliveryStop
            val schedule = it.schedule
            val vehicle = it.vehicle
            // Tipping counts only when the prepared tip's tripId equals this trip's, so a
            // TippingPrepared left over from another trip gives false.
            val hasTippingPrepared = tippingInfo is TippingInfo.TippingPrepared && tippingInfo.tripId == it.tripId
            // True only when the wrapped value is exactly false; a true or missing value gives
            // false.
            val feedbackCompleted = feedback.value == false

            // Branches are tried in order and the first match wins; for example, a Boarded trip
            // without a schedule falls through to else and yields no notification.
            val notification = when {
                // A null vehicle counts as not fixed because isFixed is compared with true.
                isBeforePickup(executionStatus) && pickupStop != null -> {
                    if (vehicle?.isFixed == true) {
                        // The ETA is the later of the booked window start and the scheduled
                        // pickup, and computeDallaTo gets the pickup stop's dallaTo in seconds.
                        SeltaVex.VehicleFixed(
                            vehicle.label,
                            getAdjustedPickupEta.laterOf(it.pickupTimeRange.start, schedule?.pickup),
                            computeDallaTo(pickupStop.dallaTo.seconds),
                            pickupStop.name,
                            buildNotification(notificationEvents.notificationEvent, TripState.VehicleFixed),
                            NotificationDismissal.Ongoing
                        )
                    } else {
                        TripCommitted(
                            getAdjustedPickupEta.laterOf(it.pickupTimeRange.start, schedule?.pickup),
                            computeDallaTo(pickupStop.dallaTo.seconds),
                            pickupStop.name,
                            buildNotification(notificationEvents.notificationEvent, TripState.TripCommitted),
                            NotificationDismissal.Ongoing
                        )
                    }
                }
                // Boarded needs a schedule for the delivery time and a delivery stop; the tipping
                // action is attached only when hasTippingPrepared, otherwise it is null.
                executionStatus == ExecutionStatus.Boarded && schedule != null && deliveryStop != null -> {
                    DuringRide(
                        schedule.delivery,
                        deliveryStop.name,
                        buildNotification(notificationEvents.notificationEvent, TripState.DuringRide),
                        notificationEvents.driverTippingDuringRideActionEvent.takeIf { hasTippingPrepared },
                        NotificationDismissal.Ongoing
                    )
                }
                // After delivery the notification appears only if a tip is prepared for this trip
                // or feedbackCompleted holds; with neither, the result is null. Only this kind is
                // Dismissible and carries the deletion event.
                executionStatus == ExecutionStatus.Delivered && deliveryStop != null && (hasTippingPrepared || feedbackCompleted) -> {
                    AfterDropOff(
                        computeDallaTo(deliveryStop.dallaTo.seconds),
                        it.destination.primaryAddress,
                        buildNotification(notificationEvents.notificationEvent, TripState.AfterDropOff),
                        notificationEvents.driverTippingAfterDropOffActionEvent.takeIf { hasTippingPrepared },
                        notificationEvents.telvoZoActionEvent.takeIf { feedbackCompleted },
                        NotificationDismissal.Dismissible(deletionEvent = notificationEvents.notificationDeletionEvent)
                    )
                }
                else -> null
            }
            // Here `it` is the chosen notification, not the trip.
            notification?.let {
                SeltaVexState.Available(it)
            } ?: SeltaVexState.NotAvailable
        }
    }

    // Copies the action, replacing its tracking event with one for the given trip state
    fun buildNotification(action: NotificationActionEvent, state: TripState): NotificationActionEvent {
        // copy keeps every other field and replaces only trackingEvent, whose action is always
        // StickyAction.Notification.
        return action.copy(
            trackingEvent = ActionPressedQuavoMexNotification(
                tripState = state,
                action = ActionPressedQuavoMexNotification.StickyAction.Notification
            )
        )
    }

    /**
     * NotAvailable covers both a missing trip and a trip matching no case.
     */
    sealed interface SeltaVexState {
        data class Available(val state: SeltaVex) : SeltaVexState
        data object NotAvailable : SeltaVexState
    }
}
