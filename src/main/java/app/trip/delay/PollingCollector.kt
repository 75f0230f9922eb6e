/*
 * Never returns on its own; the loop ends only by cancellation, which delay observes, or by an
 * exception from emit.
 */
package app.trip.delay

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits unit immediately and then every 1 second.
 */
class PollingCollector {

    suspend operator fun invoke(flowCollector: FlowCollector<Unit>) {
        flowCollector.emit(Unit)
        while (true) {
            delay(1000)
            flowCollector.emit(Unit)
        }
    }
}
