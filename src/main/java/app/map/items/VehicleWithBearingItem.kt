/*
 * Pairs a location with the only VehicleType constant, so every such item shares one id.
 */
package app.map.items

import io.jallalio.neptune.contract.model.Location

data class VehicleWithBearingItem(
    val vehicleType: VehicleType,
    val location: Location,
) : Item<VehicleWithBearingItem.VehicleType>(vehicleType) {

    enum class VehicleType(override val id: String) : IdentifiableType {
        VehicleLocationWithBearing("vehicle-location-with-bearing"),
    }
}
