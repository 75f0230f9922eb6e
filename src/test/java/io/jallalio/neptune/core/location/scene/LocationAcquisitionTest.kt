package io.jallalio.neptune.core.location.scene

import android.Manifest
import android.os.Bundle
import android.os.Looper
import app.activity.BaseActivity
import app.di.ComponentTestApp
import app.di.SingletonComponentImpl
import dagger.hilt.android.internal.modules.ApplicationContextModule
import app.location4.LocationAvailability
import com.google.android.gms.location.LocationServices
import io.jallalio.neptune.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * With the location permission granted, the location acquisition screen made by the app's
 * components starts the location updates while it is shown, and the device's fix becomes the app's
 * current location, which it caches: the app started again shows it before the device's next fix.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class LocationAcquisitionTest {

    class Host : BaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Theme_Neptune)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun shownScreenWithPermissionMakesTheDeviceFixTheCurrentLocation() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val app = activity.application as ComponentTestApp
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity.supportFragmentManager.beginTransaction().add(LocationAcquisitionFragment(), "location").commitNow()
        val device = LocationServices.getFusedLocationProviderClient(app)
        val locations = app.component.locationViewModelProvider.get()

        var current: LocationAvailability.Available? = null
        // Set once: the stand-in hands it over when the updates are requested. Each further fix is written
        // to the cache file again, and such a write could still be under way while the restarted app reads it.
        device.setDeviceLocation(android.location.Location("test").apply { latitude = 53.5511; longitude = 9.9937 })
        for (attempt in 0 until 600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            current = (locations.locationState.value as? LocationAvailability.Available)?.takeUnless { it.isFromCache }
            if (current != null) break
            Thread.sleep(10)
        }
        assertEquals(53.5511, current!!.location.lat, 1e-9)
        assertEquals(9.9937, current.location.lon, 1e-9)

        // The app started again (a new component over the same files) shows the cached fix before the device's next one.
        val restarted = SingletonComponentImpl(ApplicationContextModule(app)).locationViewModelProvider.get()
        restarted.clearLocation("restart")
        val cached = restarted.statusEvents.ofType(LocationAvailability.Available::class.java).timeout(60, TimeUnit.SECONDS).blockingFirst()
        assertTrue(cached.isFromCache)
        assertEquals(53.5511, cached.location.lat, 1e-9)
    }
}
