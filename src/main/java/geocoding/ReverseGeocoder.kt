/*
 * Reverse geocoding contract: a postal-code lookup as an RxJava Single, and a suspending
 * full-address lookup.
 */
package geocoding

import address.search.result.AddressResult
import address.search.result.ZipCodeResult
import io.reactivex.rxjava3.core.Single

interface ReverseGeocoder {

    fun geocodeFlow(latitude: Double, longitude: Double): Single<ZipCodeResult>

    suspend fun geocode(latitude: Double, longitude: Double): AddressResult
}
