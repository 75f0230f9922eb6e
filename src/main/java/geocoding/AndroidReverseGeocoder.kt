/*
 * Reverse geocodes coordinates with the platform Geocoder behind the ReverseGeocoder interface, in
 * two styles. geocodeFlow wraps an AndroidGeocodeSubscriber in a Single and maps its GeocodeResult
 * to a postal-code result. geocode repeats the same three-way choice (integration-test skip, API
 * 33 listener, blocking call) inside a suspended coroutine on the injected dispatcher. Both turn
 * empty results, reported errors and exceptions into Error, and geocode then joins the address
 * lines of a success into one string.
 */
package geocoding

import address.search.result.AddressResult
import address.search.result.ZipCodeResult
import android.location.Address
import android.location.Geocoder
import android.os.Build
import io.reactivex.rxjava3.core.Single
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import logging.Logger

internal class AndroidReverseGeocoder(
    val geocoder: Geocoder,
    val isIntegrationTest: Boolean,
    private val ioDispatcher: CoroutineDispatcher
) : ReverseGeocoder {

    /**
     * Internal outcome of one lookup, shared by the subscriber, the listener and geocode; Success
     * carries only the first address returned.
     */
    sealed class GeocodeResult {
        data object Error : GeocodeResult()
        data class Success(val address: Address) : GeocodeResult()
    }

    // Android 13 introduced new geocoding API
    val isAndroid33OrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    /**
     * The lookup starts on subscription rather than when this method is called, and runs again for
     * each new subscriber.
     */
    override fun geocodeFlow(latitude: Double, longitude: Double): Single<ZipCodeResult> =
        Single.create(
            AndroidGeocodeSubscriber(
                geocoder = this,
                latitude = latitude,
                longitude = longitude
            )
        ).map {
            when (it) {
                is GeocodeResult.Success -> ZipCodeResult.Success(it.address.postalCode)
                is GeocodeResult.Error -> ZipCodeResult.Error
            }
        }

    override suspend fun geocode(latitude: Double, longitude: Double): AddressResult {
        // Switching to ioDispatcher keeps the blocking pre-33 lookup off the caller's thread.
        val result = withContext(ioDispatcher) {
            // Suspends until one of the branches below resumes the continuation with a result;
            // cancellation is only logged.
            suspendCancellableCoroutine<GeocodeResult> { continuation ->
                continuation.invokeOnCancellation { Logger.info("Skipped processing due to released resources.") }
                try {
                    when {
                        isIntegrationTest -> {
                            Logger.error(
                                Throwable("Skip Android Geocoder for integration test (use web fallback instead)"),
                                "AndroidGeocoder call failed with an Exception. Will try fallback."
                            )
                            continuation.resume(GeocodeResult.Error)
                        }
                        // The call returns at once, and the coroutine stays suspended until
                        // onGeocode or onError resumes it.
                        isAndroid33OrLater -> geocoder.getFromLocation(
                            latitude,
                            longitude,
                            1,
                            object : Geocoder.GeocodeListener {
                                override fun onGeocode(addresses: MutableList<Address>) {
                                    continuation.resume(
                                        if (addresses.isNullOrEmpty()) {
                                            Logger.warn("AndroidGeocoder call returned an empty result. Will try fallback.")
                                            GeocodeResult.Error
                                        } else {
                                            GeocodeResult.Success(addresses[0])
                                        }
                                    )
                                }

                                override fun onError(errorMessage: String?) {
                                    Logger.warn("AndroidGeocoder call failed: $errorMessage. Will try fallback.")
                                    continuation.resume(GeocodeResult.Error)
                                }
                            }
                        )
                        else -> {
                            val geocodeResult = geocoder.getFromLocation(
                                latitude,
                                longitude,
                                1
                            )
                            continuation.resume(
                                if (geocodeResult.isNullOrEmpty()) {
                                    Logger.warn("AndroidGeocoder call returned an empty result. Will try fallback.")
                                    GeocodeResult.Error
                                } else {
                                    GeocodeResult.Success(geocodeResult[0])
                                }
                            )
                        }
                    }
                } catch (e: Exception) {
                    Logger.error(e, "AndroidGeocoder call failed with an Exception. Will try fallback.")
                    continuation.resume(GeocodeResult.Error)
                }
            }
        }

        // Both an Error from the lookup and an address without any lines end as
        // AddressResult.Error.
        return when (result) {
            is GeocodeResult.Success -> {
                val address = result.address
                // maxAddressLineIndex is -1 when the address has no lines, so this check guards
                // the getAddressLine calls below.
                if (address.maxAddressLineIndex < 0) return AddressResult.Error
                // Joins all address lines, separated by ", "
                val addressLines = buildString {
                    for (i in 0 until address.maxAddressLineIndex) {
                        append(address.getAddressLine(i))
                        append(", ")
                    }
                    append(address.getAddressLine(address.maxAddressLineIndex))
                }
                AddressResult.Success(
                    io.jallalio.neptune.contract.model.Address.fromStringByFirstComma(addressLines)
                )
            }
            is GeocodeResult.Error -> AddressResult.Error
        }
    }
}
