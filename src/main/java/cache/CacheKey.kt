package cache

import app.animation.property.StringCacheTopic

/**
 * String cache topics of the boarding authentication.
 */
object CacheKey {
    /** Trips whose boarding was authenticated on this device. */
    val AUTHENTICATED_TRIP_ID = StringCacheTopic("AUTHENTICATED_TRIP_ID")
}
