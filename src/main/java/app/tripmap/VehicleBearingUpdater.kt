/*
 * Shows or hides the vehicle-with-bearing marker on the map for each trip info and vehicle
 * location pair, remembering the last valid bearing in the shared VehicleBearingState. The bearing
 * survives between calls only while both inputs are present and the trip is Committed,
 * WalkToPickup or Boarded. Any other case clears the bearing and removes the marker.
 */
package app.tripmap

import app.map.items.VehicleWithBearingItem
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.ExecutionStatus
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo

internal class VehicleBearingUpdater(private val vehicleState: VehicleBearingState) {
    /**
     * Manages the vehicle's bearing on the map, setting or resetting it based on the trip's status
     * and updating the map's vehicle item accordingly.
     */
    suspend fun update(tripInfo: TripInfo?, vehicleLocation: Location?) {
        val executionStatus = tripInfo?.executionStatus
        // Example: a location with hasBearing false that follows one with bearing 90 keeps 90 from
        // the state.
        val vehicleBearing: Float? = when {
            // The location carries a valid bearing: take it
            vehicleLocation?.hasBearing == true -> vehicleLocation.bearing

            // Otherwise keep the last known bearing
            else -> vehicleState.bearing
        }
        // Stored before the status check; the branches below may set it back to null.
        vehicleState.bearing = vehicleBearing

        if (executionStatus != null && vehicleLocation != null) {
            when (executionStatus) {
                ExecutionStatus.Committed, ExecutionStatus.WalkToPickup, ExecutionStatus.Boarded -> {
                    // hasBearing is true whenever a new or remembered bearing exists. With
                    // neither, the location's own bearing value is kept but flagged as not valid.
                    val vehicleLocationWithBearing =
                        VehicleWithBearingItem(
                            VehicleWithBearingItem.VehicleType.VehicleLocationWithBearing,
                            vehicleLocation.copy(
                                bearing = vehicleBearing ?: vehicleLocation.bearing,
                                hasBearing = vehicleState.bearing != null,
                            ),
                        )
                    vehicleState.mapVehicleWithBearingItemsRepository.addItem(vehicleLocationWithBearing)
                }

                else -> {
                    // Inactive statuses drop the remembered bearing, so a later return to an
                    // active status does not reuse an old heading.
                    vehicleState.bearing = null
                    vehicleState.mapVehicleWithBearingItemsRepository.removeItem(
                        VehicleWithBearingItem.VehicleType.VehicleLocationWithBearing.id,
                    )
                }
            }
        } else {
            // Missing trip info or a missing location is handled the same way as an inactive
            // status.
            vehicleState.bearing = null
            vehicleState.mapVehicleWithBearingItemsRepository.removeItem(
                VehicleWithBearingItem.VehicleType.VehicleLocationWithBearing.id,
            )
        }
    }
}
