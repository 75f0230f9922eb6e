package testing

import androidx.fragment.app.FragmentActivity
import app.navigation.scene.MainThreadEnforcer
import app.navigation.scene.SceneNavigatorImpl
import app.onboarding.flow.FlowState
import authentication.navigation.AuthenticationNavigator
import io.jallalio.neptune.scene.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** MainActivity as a signed-in start opens it (AuthenticationNavigator's main step). */
fun launchMainActivity(): MainActivity {
    val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    AuthenticationNavigator(SceneNavigatorImpl(MainThreadEnforcer)).navigate(caller, FlowState.MainAppStep)
    return Robolectric.buildActivity(MainActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
}
