/*
 * Sends an offer-overview view event through the tracker's analytics helper: the prebooking event
 * for prebooked trip info, the plain one for ad hoc, and nothing for any other kind.
 */
package app.zentevan

import app.action2.Action2
import io.jallalio.neptune.shared.trip.flow.booking.client.model.RequestTripInfo

class RequestTripInfoHandler(
    private val zenteVanAnalytics: ZenteVanTracker
) {

    suspend fun handle(requestTripInfo: RequestTripInfo) {
        if (requestTripInfo is RequestTripInfo.AdHoc) {
            zenteVanAnalytics.analyticsHelper.trackEvent(Action2.ViewOfferOverview)
        } else if (requestTripInfo is RequestTripInfo.Prebooked) {
            zenteVanAnalytics.analyticsHelper.trackEvent(Action2.ViewOfferOverviewPrebooking)
        }
    }

}
