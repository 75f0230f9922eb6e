/*
 * Counts named subscribers. When the first one arrives, it checks device location settings and
 * then permission before starting fused updates on a dedicated looper thread. Outcomes go to a
 * replayed LocationResolution flow, while locations come from the thread's own flow. subscribe,
 * unsubscribe and the main-thread settings callback all lock on this instance. The thread is
 * started once; later cycles re-request updates on its existing looper.
 */
package app.location3

import android.annotation.SuppressLint
import android.content.Context

import app.location4.LocationResolution

import app.permission.PermissionState
import app.permission.PermissionType

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.TaskExecutors

import io.jallalio.neptune.contract.model.Location

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import logging.Logger

import permission.getPermissionStatus

internal class LocationUpdatesClient(
    private val context: Context,
    locationClientConfig: LocationClientConfig,
) : LocationProvider {

    /**
     * The builder takes the preferred interval, and the minimum caps the delivery rate: with the
     * defaults, updates are preferred every 5000 ms and arrive no faster than every 2500 ms.
     */
    private val locationRequest: LocationRequest =
        LocationRequest.Builder(locationClientConfig.updateIntervalInMillis).apply {
            setMinUpdateIntervalMillis(locationClientConfig.fastestUpdateIntervalInMillis)
        }.build()

    private val locationSettingsRequest: LocationSettingsRequest =
        LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .build()

    /**
     * Checks whether the location settings are satisfied.
     */
    private val settingsClient: SettingsClient = LocationServices.getSettingsClient(context)

    /** Provides location updates on a dedicated thread. */
    private val locationThread = LocationUpdateThread(
        locationProviderClient = LocationServices.getFusedLocationProviderClient(context),
        locationRequest = locationRequest
    )

    /**
     * A set, so subscribing twice with the same name counts once, and a single unsubscribe removes
     * it.
     */
    private val subscribers = HashSet<String>()

    /**
     * Left public so SettingsFailureListener can emit settings failures; replay of one hands the
     * latest resolution to new collectors.
     */
    val eventFlow = MutableSharedFlow<LocationResolution>(
        replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    override val locationState: SharedFlow<LocationResolution> = eventFlow.asSharedFlow()
    override val locationEvents: SharedFlow<Location?> = locationThread.locationUpdates

    /**
     * Starts location updates for the given [subscriber].
     *
     * The request for starting updates is only sent with the
     * first [subscriber] registered for updates.
     *
     * The [eventFlow] will provide
     * [LocationResolution.Available] if the location settings
     * are satisfied and we have permission to access the location,
     * failure events otherwise.
     */
    @SuppressLint("MissingPermission")
    @Synchronized
    override fun subscribe(subscriber: String) {
        // Only the change from no subscribers to one goes on to the settings check; every later
        // subscriber is just recorded.
        if (subscribers.isEmpty()) {
            subscribers.add(subscriber)
        } else {
            subscribers.add(subscriber)
            return
        }

        Logger.d("Starting location updates.")

        /**
         * Make sure settings needed for location are active.
         */
        settingsClient.checkLocationSettings(locationSettingsRequest).apply {
            // The success callback runs later on the main thread, possibly after everyone has
            // unsubscribed, so it re-checks the set under the same lock.
            addOnSuccessListener(TaskExecutors.MAIN_THREAD,
                OnSuccessAdapter { result -> synchronized(this@LocationUpdatesClient) {
                    // Updates are started only while somebody is still subscribed.
                    if (subscribers.isEmpty()) return@synchronized
                    val locationSettingsResponse = result as LocationSettingsResponse
                    val locationPermission =
                        context.getPermissionStatus(PermissionType.FineLocation)
                    val permissionConfirmed: Boolean =
                        locationPermission is PermissionState.Granted
                    /** Request location updates when we have permission. */
                    if (permissionConfirmed) {
                        locationThread.apply {
                            // Clears any registration left from an earlier cycle before requesting
                            // again, so the same callback is not requested twice.
                            locationProviderClient.removeLocationUpdates(locationCallback)
                            // A HandlerThread can be started only once. Starting it triggers
                            // onLooperPrepared, which makes the request; a thread that is already
                            // running gets its request here on its existing looper.
                            if (state == Thread.State.NEW) {
                                Logger.d("Start new FusedLocationProviderUpdateThread")
                                start()
                            } else {
                                Logger.d("Request location updates on already running thread")
                                locationProviderClient.requestLocationUpdates(
                                    locationRequest, locationCallback, looper
                                ).addOnFailureListener(LocationFailureListener(this))
                            }
                        }
                        // Available is emitted as soon as the request is issued; a later request
                        // failure shows up only as null in locationEvents.
                        eventFlow.tryEmit(
                            value = LocationResolution.Available
                        )
                    } else {
                        // Without fine-location permission no updates are requested, but the
                        // subscriber stays in the set.
                        Logger.w("Missing permission for location!")
                        eventFlow.tryEmit(
                            value = LocationResolution.ResolutionFailure.MissingLocationPermission
                        )
                    }
                } })
            addOnFailureListener(
                SettingsFailureListener(client = this@LocationUpdatesClient)
            )
        }
    }

    /**
     * Removes the given [subscriber].
     * If it was the last one, it will quit listening for updates.
     */
    @Synchronized
    override fun unsubscribe(subscriber: String) {
        // Removing an unknown name has no effect. Updates stop only when the set becomes empty,
        // and the thread keeps running so a later subscribe can reuse it.
        subscribers.remove(subscriber)
        if (subscribers.isEmpty()) {
            Logger.d("Stopping location updates")
            locationThread.apply {
                locationProviderClient.removeLocationUpdates(locationCallback)
            }
        }
    }
}
