package app.idling

import androidx.test.espresso.idling.CountingIdlingResource
import app.idling.api.IdlingSource

/**
 * Idling resource which can be switched between idle and busy.
 */
class SwitchableIdlingResource(resourceName: String) : IdlingSource {
    private val countingIdlingResource =
        CountingIdlingResource(resourceName, true)

    /**
     * Synchronized so the idle check and count change happen together.
     */
    @Synchronized
    fun markBusy() {
        // Count stays 0 or 1, so one markIdle undoes any number of markBusy calls.
        if (countingIdlingResource.isIdleNow) {
            countingIdlingResource.increment()
        }
    }

    @Synchronized
    fun markIdle() {
        if (!countingIdlingResource.isIdleNow) {
            countingIdlingResource.decrement() // notify any observers that it is now idle
        }
    }

    override fun toString() = countingIdlingResource.name
}
