/*
 * Runs a looper thread on which the fused location client delivers updates. Once the looper is
 * ready, the thread registers it as an Espresso idling resource and requests updates. The results
 * go into a replayed shared flow.
 */
package app.location3

import android.os.HandlerThread
import android.os.Looper

import androidx.test.espresso.IdlingRegistry

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest

import io.jallalio.neptune.contract.model.Location

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/** Thread with its own [Looper] on which [FusedLocationProviderClient] delivers location updates. */
internal class LocationUpdateThread(
    val locationProviderClient: FusedLocationProviderClient,
    val locationRequest: LocationRequest,
) : HandlerThread("FusedLocationProviderUpdateThread") {

    /**
     * With replay of one and drop-oldest, late collectors get the latest location (or null), and
     * emitters never wait.
     */
    val locationFlow = MutableSharedFlow<Location?>(
        replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val locationUpdates = locationFlow
    val locationCallback = LocationUpdateCallback(this)

    override fun onLooperPrepared() {
        super.onLooperPrepared()
        IdlingRegistry.getInstance().registerLooperAsIdlingResource(looper)
        // If this request fails, LocationFailureListener logs the error and emits null.
        locationProviderClient.requestLocationUpdates(locationRequest, locationCallback, looper)
            .addOnFailureListener(LocationFailureListener(this))
    }
}
