/*
 * Contract for recording displayed in-app message events and reading back every event recorded so
 * far.
 */
package events

import app.marketing.MarketingEvent

interface EventLog {
    fun record(event: MarketingEvent.DisplayInAppMessage)

    val events: Set<MarketingEvent>
}
