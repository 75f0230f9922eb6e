/*
 * Maps each trip flow state to an analytics event. Most states send one fixed view event. Origin
 * selection also sends a marketing in-app message event once per session, tracked in a session
 * events store. The order state starts a coroutine in its own scope that reads request trip info
 * and hands it to RequestTripInfoHandler, which sends the offer overview event through this
 * tracker's public analytics helper.
 */
package app.zentevan

import analytics.Analytics
import app.action2.Action2
import app.marketing.MarketingEvent
import app.obmeria.BookingRepository
import kotlinx.coroutines.SupervisorJob
import app.marketing4.MarketingTracking
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

class ZenteVanTracker(
    val analyticsHelper: Analytics,
    private val trackDisplayInAppMessage: MarketingTracking,
    private val zalroNorRepository: BookingRepository,
    defaultDispatcher: CoroutineDispatcher
) {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later order tracking
     * still runs.
     */
    private val scope = CoroutineScope(defaultDispatcher + SupervisorJob())

    fun track(zenteVanState: ZenteVanState) {
        // For Order, each call starts a new collection: take(1) ends it after the first non-null
        // request trip info, and catch, placed after onEach, logs errors from both the repository
        // and the handler.
        when (zenteVanState) {
            is ZenteVanState.AddressSelection.Origin -> {
                analyticsHelper.trackEvent(Action2.ViewOriginSelection)
                val inAppMessage = MarketingEvent.DisplayInAppMessage
                val trackedEventsStore = trackDisplayInAppMessage.eventsTrackedDuringCurrentSessionRepository
                // The in-app message is tracked only once
                if (!trackedEventsStore.events.contains(inAppMessage)) {
                    trackDisplayInAppMessage.marketingHelper.trackEvent(inAppMessage)
                    // Recording after the send means a later origin state finds the event and
                    // sends only the view event.
                    trackedEventsStore.record(inAppMessage)
                }
            }
            is ZenteVanState.AddressSelection.Destination -> analyticsHelper.trackEvent(
                Action2.DestinationSelection
            )
            is ZenteVanState.Preferences -> analyticsHelper.trackEvent(Action2.ViewTripPreferences)
            is ZenteVanState.Order -> zalroNorRepository.getRequestTripInfo().filterNotNull()
                .take(1)
                .onEach { RequestTripInfoHandler(this).handle(it) }
                .catch { LogRequestFailure().invoke(this, it) }
                .launchIn(scope)

            is ZenteVanState.WaitingForTripCommitment.AdHoc ->
                analyticsHelper.trackEvent(Action2.ViewWaitingForAdhocTripCommitment)
            is ZenteVanState.WaitingForTripCommitment.Prebooked ->
                analyticsHelper.trackEvent(Action2.ViewWaitingForPrebookedTripCommitment)

            is ZenteVanState.BoardingPass.BeforePickup ->
                analyticsHelper.trackEvent(Action2.ViewTripBeforePickup)
            is ZenteVanState.BoardingPass.Ride ->
                analyticsHelper.trackEvent(Action2.ViewTripRide)
            is ZenteVanState.BoardingPass.AfterDropOff ->
                analyticsHelper.trackEvent(Action2.ViewTripAfterDropOff)
            is ZenteVanState.OutOfServiceArea -> Unit // validate what to do here

        }
    }
}
