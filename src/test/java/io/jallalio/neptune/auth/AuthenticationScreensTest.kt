/*
 * Opens the authentication activity with the exact intent SceneNavigatorImpl starts, then checks
 * the welcome step and the popup manager it hosts. A popup shown through the app component's
 * controller must reach this activity's window, which the test finds by walking the view tree for
 * texts.
 */
package io.jallalio.neptune.auth

import app.di.ComponentTestApp
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import app.di.SingletonComponentImpl
import app.navigation.Destination
import app.navigation.scene.MainThreadEnforcer
import app.navigation.scene.SceneNavigatorImpl
import app.result2.MessageResult
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.authentication.scene.AuthenticationActivity
import io.jallalio.neptune.shared.popup.manager.scene.PopupManagerFragment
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
 * The authentication scene opened the way SceneNavigator opens it, with its popup
 * manager and the welcome screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class AuthenticationScreensTest {

    /**
     * A plain caller is set up so the navigator has an activity to start from. Robolectric records
     * the started intent instead of launching it, and that recorded intent builds the activity
     * under test.
     */
    private fun openAuthentication(step: Destination.Authentication.AuthenticationStep): AuthenticationActivity {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        SceneNavigatorImpl(MainThreadEnforcer).navigate(caller, Destination.Authentication(step))
        val intent = shadowOf(caller).nextStartedActivity
        return Robolectric.buildActivity(AuthenticationActivity::class.java, intent).setup().get()
    }

    /**
     * Collects texts depth first. A Button counts, since it is a TextView, and views that are
     * neither a TextView nor a ViewGroup contribute nothing.
     */
    private fun View.texts(): List<CharSequence> = when (this) {
        is TextView -> listOf(text)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun welcomeStepShowsWelcomeAndPopupsOfTheController() {
        val activity = openAuthentication(Destination.Authentication.AuthenticationStep.Welcome)
        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
        assertEquals(R.id.authenticationWelcomeFragment, navController.currentDestination!!.id)
        assertTrue(
            activity.supportFragmentManager.findFragmentByTag(PopupManagerFragment::class.java.name) is PopupManagerFragment,
        )

        val app = activity.application as ComponentTestApp
        app.component.popupControllerProvider.get()
            .showPopup(MessageResult.Error(R.string.authentication_welcome_title, 0))
        // Runs the main looper's queued work for one second of the test's clock, so the popup is
        // added before the view tree is read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        val texts = activity.window.decorView.texts()
        // The count must be at least two: one from the welcome screen's own title and one from the
        // popup, which was given the same string.
        assertTrue(texts.toString(), texts.count { it.toString() == activity.getString(R.string.authentication_welcome_title) } >= 2)
    }
}
