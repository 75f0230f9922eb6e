/*
 * One position report for a vehicle on a trip, with its timestamp and a latency value in
 * milliseconds.
 */
package io.jallalio.neptune.shared.trip.flow.experience.client.vehiclelocation.model

import io.jallalio.neptune.contract.model.Location
import java.util.Date

data class VehicleLocation(
    val location: Location,
    val vehicleId: String,
    val tripId: String,
    val timestamp: Date,
    val latencyInMillis: Long,
)
