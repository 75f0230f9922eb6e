/*
 * Suspends the calling coroutine for three seconds each time it is invoked.
 */
package app.location

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ThreeSecondDelay {
    suspend operator fun invoke(collector: FlowCollector<*>) {
        delay(3L.toDuration(DurationUnit.SECONDS))
    }
}
