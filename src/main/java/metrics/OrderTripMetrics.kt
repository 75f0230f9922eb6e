package metrics

import java.time.Clock
import java.time.Duration
import java.time.Instant
import logging.Logger

/**
 * Times the order step: [start] marks when the order screen began, [track] logs how long it took
 * until the trip with the given id was found already active, [reset] ends the span.
 */
class OrderTripMetrics(private val clock: Clock = Clock.systemUTC()) {

    private var startedAt: Instant? = null

    fun start() {
        startedAt = clock.instant()
    }

    fun track(tripId: String) {
        val started = startedAt ?: return
        Logger.info("Order of trip $tripId took ${Duration.between(started, clock.instant()).toMillis()} ms")
    }

    fun reset() {
        startedAt = null
    }
}
