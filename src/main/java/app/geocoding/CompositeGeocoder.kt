/*
 * Answers address lookups by preferring the device's reverse geocoder and falling back to the web
 * geocoding service, while place details and autocomplete go straight to the places repository.
 * The zip-code lookup is reactive: the local result is mapped to an inner Single and then
 * flattened, so both failure results and errors reach the web service. The address lookup suspends
 * and falls back only on non-success results, so an exception from the local geocoder propagates
 * to the caller.
 */
package app.geocoding

import address.search.places.PlacesRepository
import address.search.result.AddressResult
import address.search.result.AutoCompletePredictionsResult
import address.search.result.AutoCompleteSessionToken
import address.search.result.PlaceDetailsResult
import address.search.result.ZipCodeResult
import app.locations.toLocationBounds
import geocode.api.GeocodingService
import geocoding.ReverseGeocoder
import io.reactivex.rxjava3.core.Single
import io.jallalio.neptune.contract.model.Location
import logging.Logger
import service.area.ServiceArea

class CompositeGeocoder(
    private val androidGeocoderClient: ReverseGeocoder,
    private val webGeocodingClient: GeocodingService,
    private val placesClient: PlacesRepository,
) : Geocoder {

    override fun reverseGeocode(latitude: Double, longitude: Double): Single<ZipCodeResult> {
        // Try to fetch the zip code with local geocoder first
        // Handle errors and invalid results to retry with geocoding api
        val zipCodeFlow = androidGeocoderClient.geocodeFlow(latitude, longitude).map<Single<ZipCodeResult>> { result: ZipCodeResult ->
            if (result is ZipCodeResult.Success) {
                // Success is wrapped so both branches yield a Single, which flatMap can unwrap
                // either way.
                Single.just(result)
            } else {
                Logger.w("Could not get zip code from Android geocoder")
                webGeocodingClient.reverseGeocodeFlow(latitude, longitude)
            }
        }
        // onErrorReturn turns an error from the local flow into the web lookup Single, which
        // flatMap then subscribes to; errors from the web Single itself are not caught here.
        return zipCodeFlow.onErrorReturn {
            Logger.e(it, "Exception while getting zip code from Android geocoder")
            webGeocodingClient.reverseGeocodeFlow(latitude, longitude)
        }.flatMap { it }
    }

    override suspend fun findPlace(
        token: AutoCompleteSessionToken,
        placeId: String,
    ): PlaceDetailsResult = placesClient.getPlaceDetails(
        token = token,
        placeId = placeId,
        fields = listOf("formatted_address", "geometry"),
    )

    override suspend fun autocomplete(
        token: AutoCompleteSessionToken,
        keyword: String,
        serviceArea: ServiceArea?,
    ): AutoCompletePredictionsResult {
        // A blank keyword, including an empty one, returns ZeroResults without calling the places
        // repository.
        if (keyword.isBlank()) {
            return AutoCompletePredictionsResult.ZeroResults
        }
        // Without a service area, bounds is null and is passed through as is.
        val bounds = serviceArea?.toLocationBounds()
        return placesClient.getAutoCompletePredictions(token, keyword, bounds)
    }

    override suspend fun geocodeLocation(location: Location): AddressResult {
        val lat = location.lat
        val lon = location.lon
        // Try to fetch address with local geocoder first
        // Handle invalid results to retry with geocoding api
        val addressResult = androidGeocoderClient.geocode(lat, lon)
        return when (addressResult) {
            is AddressResult.Success -> addressResult
            else -> {
                Logger.w("Could not get address from Android geocoder. Use location fallback.")
                webGeocodingClient.reverseGeocode(lat, lon)
            }
        }
    }
}
