/*
 * Groups the marketing facade and the session event log in one holder.
 */
package app.marketing4

import app.marketing.MarketingFacade
import events.EventLog

class MarketingTracking(
    val marketingHelper: MarketingFacade,
    val eventsTrackedDuringCurrentSessionRepository: EventLog
)
