/*
 * Looks up the address for one location through the Geocoder. It maps the geocoder's result onto
 * this class's own Success or Error type and logs the raw result and any failure.
 */
package app.location

import address.search.result.AddressResult
import app.geocoding.Geocoder
import logging.Logger
import io.jallalio.neptune.contract.model.Address
import io.jallalio.neptune.contract.model.Location

class GetAddressByLocation(
    private val addressSearchRepository: Geocoder
) {
    suspend fun findAddress(location: Location): GetAddressByLocationResult {
        val addressResult = addressSearchRepository.geocodeLocation(location)
        Logger.debug("Received address result of $addressResult")
        return when (addressResult) {
            is AddressResult.Success -> GetAddressByLocationResult.Success(addressResult.address)
            is AddressResult.Error -> {
                Logger.warning("Couldn't find address for $location")
                GetAddressByLocationResult.Error
            }
        }
    }

    /**
     * Error is a data object, so every failure is the same value and carries no cause.
     */
    sealed class GetAddressByLocationResult {
        data class Success(val address: Address) : GetAddressByLocationResult()
        data object Error : GetAddressByLocationResult()
    }
}
