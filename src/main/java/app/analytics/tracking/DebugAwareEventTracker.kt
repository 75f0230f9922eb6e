/*
 * Forwards each event to a tracker from the analytics facade, choosing the debug or the default
 * tracker by a flag fixed at construction.
 */
package app.analytics.tracking

import app.analytics.events.EmitterErrorHandler
import app.analytics.facade.AnalyticsFacade

class DebugAwareEventTracker(
    private val isDebug: Boolean
) : EventTracker {
    override fun track(
        eventName: String,
        metadata: Map<*, *>?,
        errorHandler: EmitterErrorHandler?
    ) {
        // The facade is fetched again on every call.
        val ai = AnalyticsFacade.getInstance()
        val tracker = if (isDebug) {
            ai.debugTracker()
        } else {
            ai.defaultTracker()
        }
        tracker.track(eventName, metadata, errorHandler)
    }
}
