package app.navigation2

import androidx.navigation.fragment.NavHostFragment
import app.di.ActivityComponentImpl
import app.di.ComponentTestApp
import backend.LocalBackend
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.prebooking.scene.list.PrebookingListFragment
import io.jallalio.neptune.feature.trip.flow.scheduling.scene.scheduling.SchedulingFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.await
import testing.launchMainActivity

/**
 * Jobs 9 and 10 from the app's start: MainActivity's trip navigator (the activity component's)
 * opens the scheduling screen and the prebooking list on the main graph.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class TripNavigatorTest {

    private val backend = LocalBackend().apply { start() }

    @After
    fun tearDown() = backend.close()

    @Test
    fun opensSchedulingAndThePrebookingList() {
        val activity = launchMainActivity()
        val navigator = (activity.generatedComponent() as ActivityComponentImpl).tripNavigator
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        navigator.schedulingCallback.openScheduling()
        await { host.childFragmentManager.primaryNavigationFragment as? SchedulingFragment }
        navigator.prebookingListCallback.invoke()
        await { host.childFragmentManager.primaryNavigationFragment as? PrebookingListFragment }
    }
}
