package app.tripmap

import app.map.items.CustomerItem
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.feature.trip.flow.map.helper.OrientationHelper.SensorBearingState as BearingState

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
        // Available, and otherwise from the location itself.
        if (customerLocation != null) {
            owner.mapItemRepository.addItem(
                CustomerItem(
                location = customerLocation,
                bearing = (customerStatus as? BearingState.Available)?.bearing ?: customerLocation.bearing
                )
            )
        } else {
            owner.mapItemRepository.removeItem(CustomerItem.CustomerType.Customer.id)
        }
    }
}
