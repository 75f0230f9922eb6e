package tripinfo

import app.animation.property.StringCacheTopic

/**
 * Each topic is keyed by the string passed to StringCacheTopic.
 */
object TripEvents {
    /**
     * Event signalling that a trip was completed on client.
     */
    val tripsCompletedOnClient = StringCacheTopic("TRIPS_COMPLETED_ON_CLIENT")

    /**
     * Event signalling that a trip was canceled by the backend.
     */
    val tripsCanceledByBackend = StringCacheTopic("TRIPS_CANCELED_BY_BACKEND")
}
