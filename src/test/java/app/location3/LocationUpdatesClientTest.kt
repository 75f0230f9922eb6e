/*
 * Sets the fine location permission to denied or granted on the test application, then reads the
 * last value in the client's locationState replay cache. Idling the main looper runs the client's
 * work that was posted to the main thread, so it runs before the state is checked.
 */
package app.location3

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.location4.LocationResolution
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's location client reports a missing permission instead of starting updates. */
@RunWith(RobolectricTestRunner::class)
class LocationUpdatesClientTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun missingPermissionIsReportedInsteadOfStartingUpdates() {
        // Denied before the client is built, so its permission check fails.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val client = LocationUpdatesClient(app, LocationClientConfig())

        client.subscribe("test")
        // Runs the posted work that publishes the missing-permission state.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            LocationResolution.ResolutionFailure.MissingLocationPermission,
            client.locationState.replayCache.last()
        )
    }

    @Test
    fun noUpdatesStartWhenTheOnlySubscriberLeftBeforeTheSettingsCheck() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val client = LocationUpdatesClient(app, LocationClientConfig())

        // Subscribe and unsubscribe both happen before the looper runs.
        client.subscribe("test")
        client.unsubscribe("test")
        // When the queued work runs, the only subscriber is already gone, so no state is published
        // and the replay cache stays empty.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(client.locationState.replayCache.isEmpty())
    }
}
