/*
 * Maps a failed location-settings check to a LocationResolution event on the client's event flow,
 * separating failures the user can resolve from settings that cannot be changed.
 */
package app.location3

import app.location4.LocationResolution

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnFailureListener

import logging.Logger

internal class SettingsFailureListener(private val client: LocationUpdatesClient) : OnFailureListener {
    /**
     * Called when the location settings check fails.
     */
    override fun onFailure(error: Exception) {
        // Other exceptions and status codes match no branch, so no event is emitted for them.
        when {
            error is ApiException && error.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                Logger.i("Location settings are not satisfied. But could be fixed by showing resolution dialog.")
                // Only a ResolvableApiException carries a resolution intent; otherwise the event
                // is emitted with null.
                val pendingIntent = (error as? ResolvableApiException)?.resolution
                client.eventFlow.tryEmit(LocationResolution.ResolutionFailure.ResolutionRequired(pendingIntent))
            }
            error is ApiException && error.statusCode == LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                Logger.i("Location settings are not satisfied. Not fixable - check settings!")
                client.eventFlow.tryEmit(LocationResolution.ResolutionFailure.SettingsChangeUnavailable)
            }
        }
    }
}
