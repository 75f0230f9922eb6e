package io.jallalio.neptune.feature.trip.history.ui

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.di.ComponentTestApp
import backend.LocalBackend
import io.jallalio.neptune.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.launchMainActivity
import testing.waitFor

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

    @Test
    fun sideMenuOpensTripHistoryWithItsEmptyView() {
        backend.start()
        val activity = launchMainActivity()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        activity.findViewById<View>(R.id.tripHistory).performClick()
        waitFor { host.navController.currentDestination?.id == R.id.tripHistoryFragment }
        assertEquals(R.id.tripHistoryFragment, host.navController.currentDestination?.id)

        waitFor { activity.findViewById<View>(R.id.emptyView)?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.emptyView).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.entries).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.errorView).visibility)
    }
}
