package io.jallalio.neptune.feature.trip.history.ui

import android.view.View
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
import org.junit.After
import org.junit.Assert.assertEquals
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
}
