/*
 * Implements ReverseGeocoder with fixed answers and no lookup at all: any coordinates give the
 * postal code "12345" from geocodeFlow and the same four-field Address from geocode, both as
 * Success.
 */
package geocoding

import address.search.result.AddressResult
import address.search.result.ZipCodeResult
import io.jallalio.neptune.contract.model.Address
import io.reactivex.rxjava3.core.Single

class StubReverseGeocoder : ReverseGeocoder {

    override fun geocodeFlow(latitude: Double, longitude: Double): Single<ZipCodeResult> =
        Single.just(ZipCodeResult.Success("12345"))

    override suspend fun geocode(latitude: Double, longitude: Double): AddressResult =
        AddressResult.Success(
            Address(
                "Example",
                "Headquarters",
                "Example POI",
                "Headquarters POI"
            )
        )
}
