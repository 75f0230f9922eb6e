/*
 * Turns each list of vehicle groups into SeatParameters, keeping only groups with at least one
 * wheelchair seat before computing bounds.
 */
package feature.wheelchair

import app.booking.SeatParameters
import app.geometry.computeBounds
import booking.VehicleGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * In order to be considered "wheelchair-enabled", a [VehicleGroup] must have at least one
 * wheelchair seat.
 */
class WheelchairSeatsFlow(
    private val locationSource: Flow<List<VehicleGroup>>,
) : Flow<SeatParameters> {
    override suspend fun collect(collector: FlowCollector<SeatParameters>) {
        locationSource.collect(
            WheelchairSeatsCollector(collector = collector),
        )
    }

    private class WheelchairSeatsCollector(private val collector: FlowCollector<SeatParameters>) :
        FlowCollector<List<VehicleGroup>> {
        override suspend fun emit(value: List<VehicleGroup>) {
            collector.emit(
                if (value.isEmpty()) {
                    // With no groups at all, WheelchairPreferenceAvailability sees
                    // maxWheelchairSeats above zero and reports Available with isEnabled true.
                    SeatParameters(Int.MAX_VALUE, Int.MAX_VALUE, Int.MAX_VALUE, Int.MAX_VALUE)
                } else {
                    // A non-empty list whose groups all lack wheelchair seats reaches
                    // computeBounds as an empty list instead of taking the Int.MAX_VALUE branch.
                    value.filter { it.wheelchairSeats > 0 }.computeBounds(0, 0, 0, 0)
                },
            )
        }
    }
}
