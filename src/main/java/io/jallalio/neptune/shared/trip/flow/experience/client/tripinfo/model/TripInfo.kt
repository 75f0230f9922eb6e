/*
 * Carries one trip's details as an immutable value, combining required fields such as ids, seat
 * info, endpoints, time ranges and status with an optional schedule, stops, vehicle and stop
 * areas.
 */
package io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model

import io.jallalio.neptune.contract.model.NamedLocation
import io.jallalio.neptune.shared.trip.flow.model.model.SeatInfo
import io.jallalio.neptune.shared.trip.flow.model.model.Stop
import io.jallalio.neptune.shared.trip.flow.model.model.StopArea
import io.jallalio.neptune.shared.trip.flow.model.model.TimeRangeOld

/**
 * Equality and copy() come from the data class and cover every field, and the nullable ones need
 * null checks before use.
 */
data class TripInfo(
    val tripId: String,
    val serviceAreaUuid: String,
    val seatInfo: SeatInfo,
    val origin: NamedLocation,
    val destination: NamedLocation,
    val pickupTimeRange: TimeRangeOld,
    val deliveryTimeRange: TimeRangeOld,
    val offeredDeliveryTimeRange: TimeRangeOld?,
    val executionStatus: ExecutionStatus,
    val schedule: Schedule?,
    val pickupStop: Stop?,
    val deliveryStop: Stop?,
    val vehicle: Vehicle?,
    val drivingSystem: DrivingSystem,
    val pickupStopArea: StopArea?,
    val deliveryStopArea: StopArea?,
    val isPrebooked: Boolean,
)
