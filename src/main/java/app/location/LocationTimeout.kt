package app.location

import app.location.CurrentAddressProvider.CurrentAddressResult
import logging.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// Reports an error once the wait for a location has run out.
class LocationTimeout(
    private val collector: FlowCollector<CurrentAddressResult>
) {
    suspend fun execute() {
        // After three seconds Error is emitted unconditionally; only cancelling this coroutine
        // first prevents it.
        delay(3L.toDuration(DurationUnit.SECONDS))
        Logger.warning("Didn't receive current location in time")
        collector.emit(CurrentAddressResult.Error)
    }

}
