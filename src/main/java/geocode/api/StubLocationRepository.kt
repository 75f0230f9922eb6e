/*
 * Implements GeocodingService with fixed answers that ignore the coordinates: the Single-based
 * lookup always emits one ZIP code, and the suspending lookup always returns one Address.
 */
package geocode.api

import address.search.result.AddressResult
import address.search.result.ZipCodeResult
import io.jallalio.neptune.contract.model.Address
import io.reactivex.rxjava3.core.Single

class StubLocationRepository : GeocodingService {
    /**
     * Single.just holds a ready value, so each subscriber gets it at once.
     */
    override fun reverseGeocodeFlow(latitude: Double, longitude: Double): Single<ZipCodeResult> =
        Single.just(ZipCodeResult.Success("12345"))

    override suspend fun reverseGeocode(latitude: Double, longitude: Double) = AddressResult.Success(
        address = Address(
            primaryText = "Acme",
            secondaryText = "Headquarters",
            primaryPoiText = "Acme POI",
            secondaryPoiText = "Headquarters POI",
        ),
    )
}
