package app.analytics.tracking

import app.analytics.events.EmitterErrorHandler

/**
 * Tracks a named analytics event.
 */
interface EventTracker {
    /**
     * Implementations must accept null metadata and a null errorHandler.
     */
    fun track(eventName: String, metadata: Map<*, *>?, errorHandler: EmitterErrorHandler?)
}
