/*
 * Implements both reverse-geocoding calls on top of a single suspending fetch. The fetch sends the
 * coordinates and the locale's language to the web API. It reduces every outcome, including thrown
 * failures, to a private success-or-error result. The Rx path maps that result to a postal code,
 * and the suspend path maps it to a contract address.
 */
package geocode.api

import io.jallalio.neptune.shared.address.search.client.webgeocoding.model.Address
import io.jallalio.neptune.shared.address.search.client.webgeocoding.model.AddressComponent
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle
import logging.Logger
import app.util3.SafeRunner
import address.search.result.ZipCodeResult
import address.search.result.AddressResult
import io.jallalio.neptune.contract.model.Address as ContractAddress

public class WebGeocodingRepository(
    private val webGeocodingApiClient: WebGeocodingApi,
    private val locale: Locale,
    private val ioDispatcher: CoroutineDispatcher,
) : GeocodingService {
    override fun reverseGeocodeFlow(
        latitude: Double,
        longitude: Double,
    ): Single<ZipCodeResult> {
        // rxSingle runs the suspending fetch on the IO dispatcher. Failures inside the fetch come
        // back as an Error value, so they reach subscribers as an emitted item rather than an
        // error signal.
        val fetchObservable = rxSingle(ioDispatcher) { fetchAddress(latitude, longitude) }
        return fetchObservable.map(PostalCodeMapper)
    }
    override suspend fun reverseGeocode(latitude: Double, longitude: Double): AddressResult {
        // On success only the first result's formatted address string is used to build the
        // address.
        return when (val lookupResult = fetchAddress(latitude, longitude)) {
            is LookupResult.Error -> AddressResult.Error
            is LookupResult.Success -> AddressResult.Success(
                ContractAddress
                    .fromStringByFirstComma(lookupResult.result.formattedAddress)
            )
        }
    }
    private suspend fun fetchAddress(latitude: Double, longitude: Double): LookupResult {
        // Anything runCatchingSuspend reports as a failure is logged. A failure, or a null from
        // getOrNull, then becomes Error.
        return SafeRunner.runCatchingSuspend {
            // For example, latitude 52.52 and longitude 13.405 produce "52.52,13.405".
            val latLng = "$latitude,$longitude"
            val language = locale.language
            val result = webGeocodingApiClient.geocode(latLng, language)
            when {
                // An "OK" status with an empty result list is not treated as success; it falls
                // through to the warning branch.
                result.status == "OK" && result.results.isNotEmpty() -> LookupResult.Success(result.results.first())
                // An empty answer is expected, so it is logged only at debug level. Every other
                // non-OK status is logged as a warning.
                result.status == "ZERO_RESULTS" -> {
                    Logger.debug(
                        "WebGeocoding didn't " +
                            "return any results, status=${result.status}, Message=${result.errorMessage}"
                    )
                    LookupResult.Error
                }
                else -> {
                    Logger.warn(
                        "WebGeocoding failed with status=${result.status}, " +
                            "message=${result.errorMessage} and ${result.results.size} results"
                    )
                    LookupResult.Error
                }
            }
        }.onFailure {
            Logger.error(it, "Failed to get address from WebGeocoding")
        }.getOrNull() ?: LookupResult.Error
    }
    private sealed class LookupResult {
        data class Success(
            val result: Address,
        ) : LookupResult()
        data object Error : LookupResult()
    }
    /**
     * A success whose address has no postal code component still yields Success, carrying a null
     * value.
     */
    private object PostalCodeMapper : Function<LookupResult, ZipCodeResult> {
        override fun apply(value: LookupResult): ZipCodeResult =
            when (value) {
                is LookupResult.Error -> ZipCodeResult.Error
                is LookupResult.Success -> ZipCodeResult.Success(
                    value.result.getAddressComponentForType(AddressComponent.Type.PostalCode)?.longName
                )
            }
    }
}
