/*
 * Returns Available with the vehicle only when the vehicle is marked fixed and isBeforePickup
 * accepts the execution status, otherwise NotAvailable.
 */
package app.trip3

import app.trip.pickup.IsBeforePickup
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.Vehicle

class VehicleAvailabilityResolver(private val isBeforePickup: IsBeforePickup) {

    fun resolve(info: TripInfo?): Availability {
        // A null info, a null vehicle or a non-fixed vehicle all leave vehicleInfo null.
        val vehicleInfo = info?.vehicle.takeIf { it?.isFixed == true }
        return if (isBeforePickup(info?.executionStatus) && vehicleInfo != null) {
            Availability.Available(vehicle = vehicleInfo)
        } else {
            Availability.NotAvailable
        }
    }

    sealed class Availability {
        data class Available(
            val vehicle: Vehicle
        ) : Availability()

        data object NotAvailable : Availability()
    }
}
