/*
 * In-memory event log that keeps events in insertion order and drops duplicates; recording and
 * reading share one lock.
 */
package events

import app.marketing.MarketingEvent

class RecordedEventLog : EventLog {

    private val recordedEvents: MutableSet<MarketingEvent> = LinkedHashSet()

    @Synchronized
    override fun record(event: MarketingEvent.DisplayInAppMessage) {
        recordedEvents += event
    }

    /**
     * The getter returns a copy, so callers can iterate it while other threads keep recording.
     */
    @get:Synchronized
    override val events: Set<MarketingEvent>
        get() = recordedEvents.toSet()

}
