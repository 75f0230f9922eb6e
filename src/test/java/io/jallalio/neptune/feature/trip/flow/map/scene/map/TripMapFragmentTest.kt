/*
 * Drives the trip map fragment on the main activity from a stored backend message to the
 * navigation dialog. The local backend serves a trip-info message for a committed trip with a
 * fixed vehicle, and polling feeds it into the component. The trip-flow state is then forced to
 * before-pickup boarding pass, and the fragment is added to the content view. The test reads the
 * boarding-pass label once it is non-empty, clicks the navigate button and waits for the
 * navigation dialog. Teardown stops the pusher configuration before closing the backend.
 */
package io.jallalio.neptune.feature.trip.flow.map.scene.map

import android.view.View
import android.widget.TextView
import androidx.fragment.app.commitNow
import app.di.ComponentTestApp
import backend.LocalBackend
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import io.jallalio.protos.belterix.tripinfo.pusher.v1.ExecutionStatus
import io.jallalio.protos.belterix.tripinfo.pusher.v1.Vehicle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.airportTrip
import testing.await
import testing.launchMainActivity
import testing.pollStoredMessages
import testing.tripInfoMessage
import testing.waitFor

/**
 * The trip map on the app's main screen shows the fixed vehicle of a committed trip before
 * pickup, and its walking navigation asks before opening Google Maps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class TripMapFragmentTest {

    private val backend = LocalBackend().apply { start() }
    private var app: ComponentTestApp? = null

    @After
    fun tearDown() {
        // app stays null until the test has launched the activity, so if the test fails before
        // that, the null-safe chain skips the pusher teardown.
        app?.component?.pusherConfigActionsProvider?.get()?.teardown()
        backend.close()
    }

    @Test
    fun vehicleShownAndWalkingNavigationAsked() {
        val activity = launchMainActivity()
        val component = (activity.application as ComponentTestApp).also { app = it }.component
        val vehicle = Vehicle(id = "v1", label = "HH-NP 42", fixed = true)
        backend.storedMessages.publish(tripInfoMessage(1, airportTrip(ExecutionStatus.EXECUTION_STATUS_COMMITTED, vehicle).encodeByteString()))
        component.pollStoredMessages(500L)
        // The state is set directly rather than waited for, so the fragment is created in the
        // before-pickup boarding-pass state.
        component.zenteVanStateRepositoryProvider.get().setZenteVanState(ZenteVanState.BoardingPass.BeforePickup)

        val map = TripMapFragment()
        activity.supportFragmentManager.commitNow { add(android.R.id.content, map) }
        // takeIf turns an empty label into null, so await does not return the text the view holds
        // before the vehicle's label is shown.
        val label = await { map.view?.findViewById<TextView>(R.id.boardingPassLabel)?.text?.toString()?.takeIf { it.isNotEmpty() } }
        assertEquals("HH-NP 42", label)

        map.requireView().findViewById<View>(R.id.navigateButton).performClick()
        // The dialog is looked up by tag in the fragment's child fragment manager, not the
        // activity's, so it has to be shown from the fragment itself.
        waitFor { map.childFragmentManager.findFragmentByTag("NAVIGATION_APP_GOOGLE_MAPS_DIALOG") != null }
        activity.supportFragmentManager.commitNow { remove(map) }
    }
}
