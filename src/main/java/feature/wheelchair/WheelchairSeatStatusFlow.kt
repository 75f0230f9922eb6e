/*
 * Narrows a StateFlow of trip preferences down to its seat status. Because the upstream is a
 * StateFlow, collecting never ends by itself. A change to any preference other than the seat
 * status emits the same seat status again.
 */
package feature.wheelchair

import app.booking.TripPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class WheelchairSeatStatusFlow(
    private val upstream: StateFlow<TripPreferences>,
) : Flow<TripPreferences.SeatStatus> {
    override suspend fun collect(collector: FlowCollector<TripPreferences.SeatStatus>) {
        upstream.collect(
            WheelchairSeatStatusCollector(
                collector = collector,
            ),
        )
    }

    private class WheelchairSeatStatusCollector(private val collector: FlowCollector<TripPreferences.SeatStatus>) :
        FlowCollector<TripPreferences> {
        override suspend fun emit(value: TripPreferences) {
            collector.emit(value.seatStatus)
        }
    }
}
