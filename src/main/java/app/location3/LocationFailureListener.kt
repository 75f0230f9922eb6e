/*
 * Reports a failed location-update request by logging it and emitting null into the update
 * thread's location flow, so collectors receive no location.
 */
package app.location3

import com.google.android.gms.tasks.OnFailureListener
import logging.Logger

internal class LocationFailureListener(
    private val locationThread: LocationUpdateThread,
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Logger.e(e, "Failed to request location updates")
        locationThread.locationFlow.tryEmit(null)
    }
}
