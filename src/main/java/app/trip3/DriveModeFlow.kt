/*
 * Turns the current-trip StateFlow into a stream of drive modes. For each upstream value, null
 * included, the inner collector asks the availability resolver and then emits exactly one
 * DriveMode or null downstream. Because the source is a StateFlow, collection never ends on its
 * own.
 */
package app.trip3

import app.trip.boarding.DriveMode
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.DrivingSystem
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class DriveModeFlow(
    private val source: StateFlow<TripInfo?>,
    private val boardingStatusSource: BoardingStatusSource,
) : Flow<DriveMode?> {

    override suspend fun collect(collector: FlowCollector<DriveMode?>) {
        source.collect(
            DriveModeFlow.BoardingStatusCollector(
                collector = collector,
                boardingStatusSource = boardingStatusSource,
            )
        )
    }

    private class BoardingStatusCollector(
        private val collector: FlowCollector<DriveMode?>,
        private val boardingStatusSource: BoardingStatusSource,
    ) : FlowCollector<TripInfo?> {

        override suspend fun emit(value: TripInfo?) {
            // Availability alone decides whether any mode is emitted, even when the trip is null.
            val boardingInfo = boardingStatusSource.getBoardingInfo.resolve(value)
            val driveMode = when (boardingInfo) {
                is VehicleAvailabilityResolver.Availability.NotAvailable -> null
                is VehicleAvailabilityResolver.Availability.Available -> when (value?.drivingSystem) {
                    // Only an explicit Autonomous driving system gives Autonomous. Any other
                    // value, including a null trip the resolver still reports as Available, falls
                    // back to Manual with the same label.
                    DrivingSystem.Autonomous -> DriveMode.Autonomous(boardingInfo.vehicle.label)
                    else -> DriveMode.Manual(boardingInfo.vehicle.label)
                }

            }
            collector.emit(driveMode)
        }
    }
}
