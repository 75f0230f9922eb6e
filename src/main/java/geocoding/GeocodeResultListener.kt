/*
 * Receives the asynchronous result of an API 33+ Geocoder lookup started by
 * AndroidGeocodeSubscriber and passes it, as a GeocodeResult, to that subscriber's Single emitter
 * through emitIfActive.
 */
package geocoding

import android.location.Address
import android.location.Geocoder
import android.os.Build
import androidx.annotation.RequiresApi
import app.money.emitIfActive
import geocoding.AndroidReverseGeocoder.GeocodeResult
import io.reactivex.rxjava3.core.SingleEmitter
import logging.Logger

/**
 * Only usable on API 33+, where Geocoder.GeocodeListener exists. An empty address list or a
 * reported failure becomes Error so the caller falls back.
 */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
internal class GeocodeResultListener(
    emitter: SingleEmitter<GeocodeResult>
) : Geocoder.GeocodeListener {

    private val emitter: SingleEmitter<GeocodeResult> = emitter

    /**
     * Only the first address is emitted; any further ones are dropped.
     */
    override fun onGeocode(addresses: MutableList<Address>) {
        emitter.emitIfActive(
            if (addresses.isNullOrEmpty()) {
                Logger.warn("AndroidGeocoder call returned an empty result. Will try fallback.")
                GeocodeResult.Error
            } else {
                GeocodeResult.Success(addresses[0])
            }
        )
    }

    /**
     * A null message is logged as "null", and the Single still receives Error.
     */
    override fun onError(errorMessage: String?) {
        Logger.warn("AndroidGeocoder call failed: $errorMessage. Will try fallback.")
        emitter.emitIfActive(GeocodeResult.Error)
    }
}
