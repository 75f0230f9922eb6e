/*
 * Launches the main activity with a started LocalBackend and checks that the nav host's current
 * fragment is the drawer and that the drawer button opens it on the start side.
 */
package io.jallalio.neptune.scene

import android.os.Looper
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.core.view.GravityCompat
import androidx.navigation.fragment.NavHostFragment
import app.di.ComponentTestApp
import backend.LocalBackend
import io.jallalio.neptune.R
import io.jallalio.neptune.scene.navigation.DrawerFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import testing.launchMainActivity

/**
 * A signed-in start goes on to MainActivity (AuthenticationNavigator's main step), whose
 * nav host shows the side menu.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class MainActivityTest {

    private val backend = LocalBackend().apply { start() }

    @After
    fun tearDown() = backend.close()

    @Test
    fun mainActivityStartsWithItsDrawer() {
        val activity = launchMainActivity()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // primaryNavigationFragment is the child fragment the nav host shows for its current
        // destination.
        val drawer = host.childFragmentManager.primaryNavigationFragment
        assertTrue(drawer is DrawerFragment)

        activity.findViewById<View>(R.id.drawerButton).performClick()
        // The drawer slides open with the clock, a step on each frame (nothing draws here).
        val drawerLayout = activity.findViewById<DrawerLayout>(R.id.drawerLayout)
        // 100 steps of 20 ms give the slide two seconds of clock time; computeScroll lets the
        // drawer advance its settling by the time passed in each step.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            drawerLayout.computeScroll()
        }
        assertTrue(drawerLayout.isDrawerOpen(GravityCompat.START))
    }
}
