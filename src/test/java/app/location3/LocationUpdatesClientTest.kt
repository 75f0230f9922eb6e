package app.location3

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.location4.LocationResolution
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 5: getting the location ready through the app's location client and the stand-in device. */
@RunWith(RobolectricTestRunner::class)
class LocationUpdatesClientTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun grantedPermissionMakesLocationAvailableAndDeliversTheDeviceFix() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val client = LocationUpdatesClient(app, LocationClientConfig())

        client.subscribe("test")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LocationResolution.Available, client.locationState.replayCache.last())

        LocationServices.getFusedLocationProviderClient(app).setDeviceLocation(
            android.location.Location("test").apply { latitude = 53.5511; longitude = 9.9937 }
        )
        val fix = runBlocking { withTimeout(5_000) { client.locationEvents.filterNotNull().first() } }
        assertEquals(53.5511, fix.lat, 1e-9)
        assertEquals(9.9937, fix.lon, 1e-9)
        client.unsubscribe("test")
    }

    @Test
    fun missingPermissionIsReportedInsteadOfStartingUpdates() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val client = LocationUpdatesClient(app, LocationClientConfig())

        client.subscribe("test")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            LocationResolution.ResolutionFailure.MissingLocationPermission,
            client.locationState.replayCache.last()
        )
    }
}
