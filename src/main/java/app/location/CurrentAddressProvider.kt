/*
 * Groups the location source with the address lookup and defines what CurrentAddressFlow emits: a
 * location paired with its address, or a single Error.
 */
package app.location

import app.location5.LocationViewModel
import io.jallalio.neptune.contract.model.Address
import io.jallalio.neptune.contract.model.Location

class CurrentAddressProvider(
    val locationRepository: LocationViewModel,
    val getAddressByLocation: GetAddressByLocation,
) {

    sealed class CurrentAddressResult {
        data class Success(val currentLocation: Location, val address: Address) :
            CurrentAddressResult()

        data object Error : CurrentAddressResult()
    }
}
