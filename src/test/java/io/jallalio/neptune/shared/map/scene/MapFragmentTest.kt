/*
 * Hosts MapFragment in a bare themed activity of the test component and waits for its map. It then
 * feeds a pickup stop to the fragment's item repository and a zoom request to the shared zoom
 * repository. The drawn marker and the camera are read back through the local await, which
 * advances the main looper clock between reads.
 */
package io.jallalio.neptune.shared.map.scene

import android.os.Bundle
import android.os.Looper
import androidx.core.os.bundleOf
import app.activity.BaseActivity
import app.di.ComponentTestApp
import app.map.items.MapGestureMode
import app.map.items.MapZoomState
import app.map.items.StopItem
import app.map.items.ZoomLevel
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import io.jallalio.neptune.R
import io.jallalio.neptune.contract.model.Location
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The map screen made by the app's fragment component draws the pickup stop the map state
 * holds and moves the camera to a location asked for through the shared zoom state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class MapFragmentTest {

    class Host : BaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so that views inflated afterwards use it.
            setTheme(R.style.Theme_Neptune)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * Each of up to 600 rounds advances the main looper clock by 50 ms, so about 30 s of looper
     * time pass before the error.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            read()?.let { return it }
            Thread.sleep(10)
        }
        error("timed out")
    }

    @Test
    fun drawsTheStopAndZoomsToTheRequestedLocation() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val component = (activity.application as ComponentTestApp).component
        component.mapConfigurationRepositoryProvider.get().apply {
            setState(MapGestureMode.Enabled.All)
            setLoading(true)
        }
        val fragment = MapFragment().apply {
            arguments = bundleOf("ARG_MAP_STYLE" to 0, "ARG_MAP_SETTINGS_DETAILS" to MapFragment.interactiveSettings)
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Waits until the fragment exposes its map.
        val map = await { fragment.googleMap }

        val alexanderplatz = Location(52.5219, 13.4132)
        fragment.viewModel.stopItemOperations.mapItemRepository.addItem(
            StopItem(StopItem.StopType.Pickup, alexanderplatz, 4, mapOf("en" to "Alexanderplatz"), emptyList())
        )
        component.mapZoomRepositoryProvider.get().setConfig(MapZoomState.ZoomToLocation(alexanderplatz, ZoomLevel.Zoomed))

        val pin = await { map.addedObjects.filterIsInstance<Marker>().firstOrNull() }
        assertEquals(LatLng(52.5219, 13.4132), pin.position)
        // The camera moves asynchronously; the wait ends once zoom reaches 15, the level this test
        // expects for ZoomLevel.Zoomed.
        val camera = await { map.cameraPosition.takeIf { it.zoom == 15f } }
        // A delta of 1e-6 degrees allows for floating-point rounding of the target.
        assertEquals(52.5219, camera.target.latitude, 1e-6)
        assertEquals(13.4132, camera.target.longitude, 1e-6)
    }
}
