/*
 * Declares reverse geocoding from coordinates in two forms: an RxJava Single of a zip code result
 * and a suspending address lookup.
 */
package geocode.api

import io.reactivex.rxjava3.core.Single
import address.search.result.ZipCodeResult
import address.search.result.AddressResult

public interface GeocodingService {
    public fun reverseGeocodeFlow(latitude: Double, longitude: Double): Single<ZipCodeResult>
    public suspend fun reverseGeocode(latitude: Double, longitude: Double): AddressResult
}
