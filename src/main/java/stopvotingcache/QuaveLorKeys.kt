package stopvotingcache

import app.animation.property.StringCacheTopic

/**
 * The string caches of the trips whose pickup stop got a good or a bad vote on this client.
 */
object QuaveLorKeys {
    val positiveTripIds = StringCacheTopic("QUAVELOR_POSITIVE_TRIP_IDS")
    val negativeTripIds = StringCacheTopic("QUAVELOR_NEGATIVE_TRIP_IDS")
}
