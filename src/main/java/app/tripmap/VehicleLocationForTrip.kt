/*
 * Returns the vehicle's location only when its trip id equals the trip info's trip id, and null
 * otherwise or when vehicleLocation is null.
 */
package app.tripmap

import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import io.jallalio.neptune.shared.trip.flow.experience.client.vehiclelocation.model.VehicleLocation

class VehicleLocationForTrip {
    suspend operator fun invoke(vehicleLocation: VehicleLocation?, tripInfo: TripInfo?): Location? =
        vehicleLocation
            ?.takeIf { it.tripId == tripInfo?.tripId }
            ?.location
}
