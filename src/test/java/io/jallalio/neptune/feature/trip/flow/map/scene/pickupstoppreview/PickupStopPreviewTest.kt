/*
 * Drives the main screen end to end: it turns on the pickup stop preview flag, publishes a
 * committed airport trip through the local backend, waits for the preview button on the trip map,
 * taps it, and checks the Street View panorama shown by the preview destination. A boarded trip is
 * then published, and the navigation host must go back to the drawer. The settle helper moves the
 * main looper's clock forward in 50 ms steps so that fade animations and delayed work run. The
 * backend and the app reference are shared with tearDown, which stops the pusher and then closes
 * the backend.
 */
package io.jallalio.neptune.feature.trip.flow.map.scene.pickupstoppreview

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import app.config.ConfigImpl
import app.debugconfig.DebugConfigKeys
import app.di.ComponentTestApp
import backend.LocalBackend
import com.google.android.gms.maps.StreetViewPanorama
import com.google.android.gms.maps.StreetViewPanoramaView
import com.google.android.gms.maps.model.LatLng
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.map.scene.map.TripMapFragment
import io.jallalio.neptune.scene.MainActivity
import io.jallalio.neptune.scene.navigation.DrawerFragment
import io.jallalio.protos.belterix.tripinfo.pusher.v1.ExecutionStatus
import io.jallalio.protos.belterix.tripinfo.pusher.v1.Vehicle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.airportTrip
import testing.await
import testing.launchMainActivity
import testing.pollStoredMessages
import testing.tripSheet
import testing.tripInfoMessage
import testing.waitFor
import java.time.Duration

/**
 * The trip map's pickup stop preview button opens Street View of the trip's pickup stop
 * (the Maps stand-in's panorama), fixed there; once the trip is past pickup the preview goes back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class PickupStopPreviewTest {

    /**
     * The backend starts as soon as the test object is built, so it is already serving when the
     * activity launches.
     */
    private val backend = LocalBackend().apply { start() }
    /**
     * Set once the activity has launched, so that tearDown can reach the pusher; if the test fails
     * earlier it stays null and the null-checked calls skip the pusher teardown.
     */
    private var app: ComponentTestApp? = null

    @After
    fun tearDown() {
        // Runs before backend.close(), so the pusher is torn down while its backend still exists.
        app?.component?.pusherConfigActionsProvider?.get()?.teardown()
        backend.close()
    }

    @Test
    fun thePreviewButtonShowsThePickupStopInStreetView_untilThePickup() {
        val activity = launchMainActivity()
        val component = (activity.application as ComponentTestApp).also { app = it }.component
        (component.configProviderProvider.get() as ConfigImpl).writeSlot(DebugConfigKeys.pickupStopPreview, true, true)
        // Both published trips use this same vehicle, so the later message differs only in its
        // execution status and sequence number.
        val vehicle = Vehicle(id = "v1", label = "HH-NP 42", fixed = true)
        // Sequence number 1; the boarded update further down uses 2.
        backend.storedMessages.publish(tripInfoMessage(1, airportTrip(ExecutionStatus.EXECUTION_STATUS_COMMITTED, vehicle).encodeByteString()))
        // Makes the component fetch the stored message, so the committed trip reaches the app
        // before the map is looked up.
        component.pollStoredMessages(500L)

        // The trip map that the main screen's trip sheet hosts.
        val map = activity.tripSheet().childFragmentManager.findFragmentById(R.id.fragment_tripMap) as TripMapFragment
        // The button fades in (an animation: the looper's clock must run).
        var button: View? = null
        // Keeps looping while map.view is still null, while the button is missing, or while it is
        // present but not yet VISIBLE during its fade-in.
        settle {
            button = map.view?.findViewById<View>(R.id.pickupStopPreviewButton)?.takeIf { it.visibility == View.VISIBLE }
            button != null
        }
        // The loop above only ends once button is set, so the assertion cannot fail here.
        button!!.performClick()

        settle { primary(activity) is PickupStopPreviewFragment }
        // The panorama view can sit at any depth in the preview fragment's view tree, so
        // findPanoramaView searches the whole tree.
        val panoramaView = await { (primary(activity)?.view as? ViewGroup)?.let(::findPanoramaView) }
        var panorama: StreetViewPanorama? = null
        // The callback sets panorama later on, and the await below waits for it.
        panoramaView.getStreetViewPanoramaAsync { panorama = it }
        val shown = await { panorama }
        // The expected position is the pickup stop of airportTrip, so a panorama centred anywhere
        // else fails this check.
        assertEquals(LatLng(53.551, 9.991), shown.location.position)
        // The preview stays fixed on the stop: the user cannot navigate away inside the panorama.
        assertFalse(shown.isUserNavigationEnabled)

        // Sequence number 2 with BOARDED status moves the trip past pickup.
        backend.storedMessages.publish(tripInfoMessage(2, airportTrip(ExecutionStatus.EXECUTION_STATUS_BOARDED, vehicle).encodeByteString()))
        settle { primary(activity) is DrawerFragment }
    }

    /**
     * Returns the fragment the nav host shows at the moment, or null before the host has a primary
     * fragment.
     */
    private fun primary(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * Depth-first search in child order: each child is returned if it is the panorama view,
     * otherwise searched in turn if it is a ViewGroup; firstNotNullOfOrNull stops at the first hit
     * and yields null when none is found. For example, content → FrameLayout →
     * StreetViewPanoramaView is found at depth two.
     */
    private fun findPanoramaView(group: ViewGroup): StreetViewPanoramaView? =
        (0 until group.childCount).map { group.getChildAt(it) }.firstNotNullOfOrNull {
            it as? StreetViewPanoramaView ?: (it as? ViewGroup)?.let(::findPanoramaView)
        }

    /** Runs the main looper (its delays too) until [condition] holds. */
    private fun settle(condition: () -> Boolean) = waitFor {
        // Each pass runs the messages and animation frames due within the next 50 ms before the
        // condition is checked again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        condition()
    }
}
