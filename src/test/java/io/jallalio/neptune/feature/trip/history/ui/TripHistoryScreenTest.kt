package io.jallalio.neptune.feature.trip.history.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.di.ComponentTestApp
import app.navigation.scene.MainThreadEnforcer
import app.navigation.scene.SceneNavigatorImpl
import app.onboarding.flow.FlowState
import authentication.navigation.AuthenticationNavigator
import backend.LocalBackend
import io.jallalio.neptune.R
import io.jallalio.neptune.scene.MainActivity
import io.jallalio.protos.triphistory.http.v1.Location
import io.jallalio.protos.triphistory.http.v1.NamedLocation
import io.jallalio.protos.triphistory.http.v1.Passengers
import io.jallalio.protos.triphistory.http.v1.Price
import io.jallalio.protos.triphistory.http.v1.TripHistoryEntry
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Job 21: the side menu's trip history item opens the trip history screen, which shows the empty
 * view when the backend holds no trips.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class TripHistoryScreenTest {

    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.close()

    private fun waitUntil(condition: () -> Boolean) {
        for (i in 0 until 1200) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun sideMenuOpensTripHistoryWithItsEmptyView() {
        backend.start()
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AuthenticationNavigator(SceneNavigatorImpl(MainThreadEnforcer)).navigate(caller, FlowState.MainAppStep)
        val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        activity.findViewById<View>(R.id.tripHistory).performClick()
        waitUntil { host.navController.currentDestination?.id == R.id.tripHistoryFragment }
        assertEquals(R.id.tripHistoryFragment, host.navController.currentDestination?.id)

        waitUntil { activity.findViewById<View>(R.id.emptyView)?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.emptyView).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.entries).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.errorView).visibility)
    }

    /** The trips the backend holds show as rows (the module's data binding mappers make them). */
    @Test
    fun showsTheBackendsTripsAsRows() {
        backend.start()
        backend.tripHistory.addTrip(TripHistoryEntry(
            originAddress = NamedLocation(Location(52.5, 13.4), "New Street 9"),
            destinationAddress = NamedLocation(Location(52.6, 13.5), "Ring 2"),
            price = Price("12.40", "EUR"),
            passengers = Passengers(adults = 1),
            tripDate = Instant.parse("2026-03-04T10:00:00Z"),
        ))
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AuthenticationNavigator(SceneNavigatorImpl(MainThreadEnforcer)).navigate(caller, FlowState.MainAppStep)
        val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()

        activity.findViewById<View>(R.id.tripHistory).performClick()
        waitUntil { (activity.findViewById<RecyclerView>(R.id.entries)?.childCount ?: 0) > 0 }
        val row = activity.findViewById<RecyclerView>(R.id.entries).getChildAt(0)
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            if (view is TextView) texts += view.text.toString()
            if (view is android.view.ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(row)
        assertTrue(texts.toString(), texts.any { "New Street 9" in it })
    }
}
