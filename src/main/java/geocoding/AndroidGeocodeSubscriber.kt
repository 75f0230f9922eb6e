/*
 * Adapts the platform Geocoder to an RxJava Single of GeocodeResult. When subscribed, it takes one
 * of three paths: it emits Error at once for integration tests, it hands the lookup to a
 * GeocodeResultListener on API 33 and later, or it makes a blocking lookup and emits the outcome
 * itself. Every lookup asks for a single address. An exception thrown while starting or running
 * the call is logged and emitted as Error so the caller can fall back.
 */
package geocoding

import app.money.emitIfActive
import geocoding.AndroidReverseGeocoder.GeocodeResult
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import logging.Logger

internal class AndroidGeocodeSubscriber(
    private val geocoder: AndroidReverseGeocoder,
    private val latitude: Double,
    private val longitude: Double
) : SingleOnSubscribe<GeocodeResult> {
    override fun subscribe(emitter: SingleEmitter<GeocodeResult>) {
        try {
            when {
                geocoder.isIntegrationTest -> {
                    Logger.error(
                        Throwable("Skip Android Geocoder for integration test (use web fallback instead)"),
                        "AndroidGeocoder call failed with an Exception. Will try fallback."
                    )
                    emitter.emitIfActive(GeocodeResult.Error)
                }
                // The call returns straight away and the listener emits later, so nothing is
                // emitted on this branch itself.
                geocoder.isAndroid33OrLater -> geocoder.geocoder.getFromLocation(
                    latitude,
                    longitude,
                    1,
                    GeocodeResultListener(emitter)
                )

                else -> {
                    val geocodeResult = geocoder.geocoder.getFromLocation(
                        latitude,
                        longitude,
                        1
                    )
                    // A null or empty list maps to Error; otherwise only the first address is
                    // kept.
                    val result = if (geocodeResult.isNullOrEmpty()) {
                        Logger.warn("AndroidGeocoder call returned an empty result. Will try fallback.")
                        GeocodeResult.Error
                    } else {
                        GeocodeResult.Success(geocodeResult[0])
                    }
                    emitter.emitIfActive(result)
                }
            }
        } catch (e: Exception) {
            Logger.error(e, "AndroidGeocoder call failed with an Exception. Will try fallback.")
            emitter.emitIfActive(GeocodeResult.Error)
        }
    }
}
