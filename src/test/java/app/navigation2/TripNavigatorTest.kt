package app.navigation2

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.di.ActivityComponentImpl
import app.di.ComponentTestApp
import app.navigation.scene.MainThreadEnforcer
import app.navigation.scene.SceneNavigatorImpl
import app.onboarding.flow.FlowState
import authentication.navigation.AuthenticationNavigator
import backend.LocalBackend
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.prebooking.scene.list.PrebookingListFragment
import io.jallalio.neptune.feature.trip.flow.scheduling.scene.scheduling.SchedulingFragment
import io.jallalio.neptune.scene.MainActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.await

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
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AuthenticationNavigator(SceneNavigatorImpl(MainThreadEnforcer)).navigate(caller, FlowState.MainAppStep)
        val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val navigator = (activity.generatedComponent() as ActivityComponentImpl).tripNavigator
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        navigator.schedulingCallback.openScheduling()
        await { host.childFragmentManager.primaryNavigationFragment as? SchedulingFragment }
        navigator.prebookingListCallback.invoke()
        await { host.childFragmentManager.primaryNavigationFragment as? PrebookingListFragment }
    }
}
