/*
 * Turns fused-provider results into the shared Location model and pushes them into the owning
 * thread's flow; a result that holds no locations emits null instead.
 */
package app.location3

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import io.jallalio.neptune.contract.model.Location
import logging.Logger

internal class LocationUpdateCallback(
    val owner: LocationUpdateThread,
) : LocationCallback() {
    /**
     * Emits the latest received location, or null if the result has none.
     */
    override fun onLocationResult(location: LocationResult) {
        val event = location.locations.lastOrNull()?.let {
            // The timestamp is the device clock at delivery, not the time carried by the fix
            // itself.
            val now = System.currentTimeMillis()
            Location(
                lat = it.latitude,
                lon = it.longitude,
                hasBearing = it.hasBearing(),
                bearing = it.bearing,
                time = now
            )
        }
        // tryEmit does not suspend; if it returns false, the location is only logged and not
        // retried.
        val success = owner.locationFlow.tryEmit(event)
        if (success.not()) {
            Logger.w("MutableSharedFlow didn't allow emitting location")
        }
    }
}
