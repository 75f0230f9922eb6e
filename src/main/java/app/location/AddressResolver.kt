/*
 * Turns a map location or an autocomplete prediction into an AddressLookupResult by handing the
 * lookup to GetAddressByLocation or PlaceAddressFetcher and then rebuilding the Address. In both
 * paths the primary and secondary texts that the lookup finds become the first two Address
 * arguments. Caller-supplied texts become the last two: the previous place texts for a location,
 * or the prediction's own texts for a place id. Any non-Success lookup collapses into the single
 * Error object, so callers cannot tell why it failed.
 */
package app.location

import app.place.model.PlaceSuggestion.AutoCompletePrediction
import app.location.GetAddressByLocation.GetAddressByLocationResult
import app.location.PlaceAddressFetcher.PlaceLookupResult
import io.jallalio.neptune.contract.model.Address
import io.jallalio.neptune.contract.model.Location

class AddressResolver(
    private val getAddressByLocation: GetAddressByLocation,
    private val getAddressByPlaceId: PlaceAddressFetcher,
) {
    /**
     * Success carries both the coordinates and the rebuilt address, and Error holds no data.
     */
    sealed class AddressLookupResult {
        data class Success(val location: Location, val address: Address) : AddressLookupResult()
        data object Error : AddressLookupResult()
    }

    /**
     * previousPlace and previousSecondary may be null and are copied unchanged into the last two
     * Address arguments.
     */
    suspend fun resolveAddressByLocation(location: Location, previousPlace: String?, previousSecondary: String?): AddressLookupResult {
        val address: GetAddressByLocationResult = getAddressByLocation.findAddress(location)
        logging.Logger.d("Received address by location result of $address")

        return when (address) {
            is GetAddressByLocationResult.Success -> {
                val updatedAddress = Address(
                    address.address.primaryText,
                    address.address.secondaryText,
                    previousPlace,
                    previousSecondary,
                )
                AddressLookupResult.Success(location, updatedAddress)
            }
            else -> {
                logging.Logger.w("Couldn't find address for $location with primaryText=$previousPlace and secondaryText=$previousSecondary")
                AddressLookupResult.Error
            }
        }
    }

    suspend fun resolveAddressByPlaceId(prediction: AutoCompletePrediction): AddressLookupResult {
        val placeResult: PlaceLookupResult = getAddressByPlaceId.fetchPlaceAddress(prediction.sessionToken, prediction.placeId)
        logging.Logger.d("Received address by place id result of $placeResult")

        // The Success location comes from the place lookup, not from the prediction.
        return when (placeResult) {
            is PlaceLookupResult.Success -> AddressLookupResult.Success(placeResult.location, Address(
                placeResult.address.primaryText, placeResult.address.secondaryText, prediction.primaryText, prediction.secondaryText))
            else -> {
                logging.Logger.w("Couldn't find place for $prediction")
                AddressLookupResult.Error
            }
        }
    }
}
