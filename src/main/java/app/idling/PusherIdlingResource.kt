/*
 * Exposes one Espresso counting idling resource, created with debug counting on, for callers to
 * increment and decrement.
 */
package app.idling

import androidx.test.espresso.idling.CountingIdlingResource
import app.idling.api.IdlingSource

/**
 * Idling resource for Pusher.
 */
class PusherIdlingResource : IdlingSource {
    val countingIdlingResource: CountingIdlingResource =
        CountingIdlingResource("PusherIdlingResource", true)
}
