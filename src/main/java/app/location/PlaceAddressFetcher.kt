/*
 * Fetches place details for a place id within an autocomplete session and converts them into a
 * Location and an Address. The coordinates come from the place geometry. The Address is built from
 * the formatted address string through Address.fromStringByFirstComma. Any details result other
 * than Success becomes the data-free Error.
 */
package app.location

import address.search.result.AutoCompleteSessionToken
import address.search.result.PlaceDetailsResult
import app.geocoding.Geocoder
import io.jallalio.neptune.contract.model.Address
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.shared.address.search.client.places.model.PlaceLocation

class PlaceAddressFetcher(private val addressSearchRepository: Geocoder) {
    sealed class PlaceLookupResult {
        data object Error : PlaceLookupResult()
        data class Success(val location: Location, val address: Address) : PlaceLookupResult()
    }

    suspend fun fetchPlaceAddress(sessionToken: AutoCompleteSessionToken, placeId: String): PlaceLookupResult {
        // The prediction's session token goes to findPlace together with the place id.
        val place: PlaceDetailsResult = addressSearchRepository.findPlace(sessionToken, placeId)

        return when (place) {
            is PlaceDetailsResult.Success -> {
                val location: PlaceLocation = place.place.geometry.location
                // Only latitude and longitude are kept from the PlaceLocation.
                val placeLocation = Location(location.latitude, location.longitude)
                val placeAddress: Address = Address.fromStringByFirstComma(place.place.formattedAddress)

                logging.Logger.d("Received place result of $place")
                PlaceLookupResult.Success(placeLocation, placeAddress)
            }
            else -> {
                logging.Logger.w("Couldn't find place with id of $placeId")
                PlaceLookupResult.Error
            }
        }
    }
}
