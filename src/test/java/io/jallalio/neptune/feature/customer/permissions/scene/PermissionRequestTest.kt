/*
 * Starts a plain caller activity, signs in through the component and navigates to the permission
 * request step. The authentication activity is then built from the intent the caller started. The
 * test reads the step's view model state, turns on marketing through the data binding kept in the
 * view's tag, and presses Continue. It then polls the backend for the saved permissions and the
 * activity for the next scene it starts. Activities are torn down in reverse order of creation
 * before the backend closes.
 */
package io.jallalio.neptune.feature.customer.permissions.scene

import android.widget.Button
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.di.ComponentTestApp
import app.navigation.Destination
import app.navigation.scene.MainThreadEnforcer
import app.navigation.scene.SceneNavigatorImpl
import app.permissions.ui.PermissionRequestBinding
import backend.LocalBackend
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.authentication.scene.AuthenticationActivity
import io.jallalio.neptune.feature.customer.permissions.scene.PermissionRequestViewModel.SwitchState
import io.jallalio.neptune.scene.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import testing.await
import testing.signIn

/**
 * The sign-up's permission request step (the authentication scene's destination) offers
 * location, notifications and marketing to a device that holds none of them; opting in to
 * marketing only saves the marketing permissions on the backend and the app goes on to the main
 * scene.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class PermissionRequestTest {

    private val backend = LocalBackend().apply { start() }
    private val controllers = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        controllers.reversed().forEach { it.pause().stop().destroy() }
        backend.close()
    }

    @Test
    fun marketingOptInIsSavedAndTheAppGoesOn() {
        // The version set here is expected back as the saved permissions' version.
        backend.customerConsent.latestMarketingVersion = "2"
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { controllers += it }.get()
        (caller.application as ComponentTestApp).component.signIn()
        SceneNavigatorImpl(MainThreadEnforcer).navigate(
            caller, Destination.Authentication(Destination.Authentication.AuthenticationStep.PermissionRequest),
        )
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().also { controllers += it }.get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val screen = await { host.childFragmentManager.primaryNavigationFragment as? PermissionRequestFragment }
        val state = ViewModelProvider(screen)[PermissionRequestViewModel::class.java].viewState
        // The first non-progress state is the one that shows the switches as loaded.
        val shown = await { state.value?.takeIf { !it.isInProgress } }
        assertEquals(
            listOf(SwitchState.Visible.Declined, SwitchState.Visible.Declined, SwitchState.Visible.Declined),
            listOf(shown.location, shown.notification, shown.marketingSwitch),
        )

        val binding = screen.requireView().getTag(R.id.dataBinding) as PermissionRequestBinding
        // The second switch is the marketing switch, as the wait on marketingSwitch that follows
        // shows.
        binding.secondSwitch.binding.switchView.performClick()
        await { state.value?.takeIf { it.marketingSwitch == SwitchState.Visible.Accepted } }
        binding.continueButton.findViewById<Button>(R.id.button).performClick()

        val saved = await { backend.customerConsent.marketingPermissions }
        // The single marketing opt-in is expected to set all four channels to true, together with
        // the backend's latest version.
        assertEquals(listOf(true, true, true, true, "2"),
            listOf(saved.email, saved.pushNotification, saved.textMessage, saved.advertisement, saved.version))
        val next = await { shadowOf(activity).peekNextStartedActivity() }
        // The next intent is resolved through the package manager, so the check compares the
        // target class name and not the intent's own fields.
        assertEquals(MainActivity::class.java.name, activity.packageManager.resolveActivity(next, 0)?.activityInfo?.name)
    }
}
