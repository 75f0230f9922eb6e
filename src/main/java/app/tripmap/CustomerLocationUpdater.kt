package app.tripmap

import app.map.items.MapItem
import io.jallalio.neptune.contract.model.Location
import orientation.OrientationSensorSource.BearingState

class CustomerLocationUpdater(
    private val owner: CustomerLocationDependencies
) {
    /**
     * Processes latest Customer Location and adds to MapRepository
     */
     operator fun invoke(
        customerLocation: Location?,
        customerStatus: BearingState?
    ) {
        // A null location removes the marker. Bearing comes from the sensor only when it reports
        // WithBearing, and otherwise from the location itself.
        if (customerLocation != null) {
            owner.mapItemRepository.addItem(
                MapItem(
                itemType = MapItem.ItemType.CustomerLocation,
                location = customerLocation,
                bearing = (customerStatus as? BearingState.WithBearing)?.bearing ?: customerLocation.bearing
                )
            )
        } else {
            owner.mapItemRepository.removeItem(MapItem.ItemType.CustomerLocation.id)
        }
    }
}
