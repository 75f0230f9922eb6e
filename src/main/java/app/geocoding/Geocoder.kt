package app.geocoding

import address.search.result.AddressResult
import address.search.result.AutoCompletePredictionsResult
import address.search.result.AutoCompleteSessionToken
import address.search.result.PlaceDetailsResult
import address.search.result.ZipCodeResult
import io.reactivex.rxjava3.core.Single
import io.jallalio.neptune.contract.model.Location
import service.area.ServiceArea

/**
 * Address lookups. reverseGeocode returns a Single rather than suspending, while the other lookups
 * suspend and return a single result.
 */
interface Geocoder {

    /** Method is used for finding the zip code of a location
     */
    fun reverseGeocode(latitude: Double, longitude: Double): Single<ZipCodeResult>

    /** Method is used for retrieving the coordinates and full address from a place ID
     */
    suspend fun findPlace(token: AutoCompleteSessionToken, placeId: String): PlaceDetailsResult

    /** Method is used for full or partial address search.
     */
    suspend fun autocomplete(
        token: AutoCompleteSessionToken,
        keyword: String,
        serviceArea: ServiceArea?,
    ): AutoCompletePredictionsResult

    /** Method is used for finding the address at a location
     */
    suspend fun geocodeLocation(location: Location): AddressResult
}
