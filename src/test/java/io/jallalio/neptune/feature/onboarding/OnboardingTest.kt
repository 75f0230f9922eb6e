/*
 * Drives the authentication activity under Robolectric from a plain host activity.
 * SceneNavigatorImpl asks a FragmentActivity to start the welcome step, and Robolectric's recorded
 * intent is then used to build a real AuthenticationActivity. Clicks move its NavHostFragment's
 * controller through the welcome step, the onboarding pages and the phone-number destination, each
 * checked by destination id. Every activity controller is recorded so that teardown can stop them
 * in reverse order before it closes the shared local backend.
 */
package io.jallalio.neptune.feature.onboarding

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import app.di.ComponentTestApp
import app.navigation.Destination
import app.navigation.scene.MainThreadEnforcer
import app.navigation.scene.SceneNavigatorImpl
import app.onboarding.flow.CognitoConfig
import backend.LocalBackend
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.authentication.scene.AuthenticationActivity
import io.jallalio.neptune.feature.onboarding.scene.onboarding.OnboardingFragment
import io.jallalio.neptune.feature.onboarding.view.RoundExpandablePrimaryButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testing.await
import testing.waitFor
import testing.innerButton

/**
 * On a fresh install the welcome step's start button opens the onboarding pages; Skip jumps
 * to the last page, where the primary button finishes onboarding and opens the phone-number step;
 * a later start skips the pages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class OnboardingTest {

    /**
     * Started as soon as the test instance is built, before any activity exists, so requests made
     * during setup find it running; tearDown closes it last.
     */
    private val backend = LocalBackend().apply { start() }

    /**
     * Holds every controller the test builds, in the order they were built.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // Reversed so the activity started last, the authentication one, is paused, stopped and
        // destroyed before the FragmentActivity that started it.
        controllers.reversed().forEach { it.pause().stop().destroy() }
        // Idles the main looper repeatedly so that work posted while the activities are destroyed
        // runs before the backend is closed.
        repeat(20) { ShadowLooper.idleMainLooper() }
        backend.close()
    }

    @Test
    fun welcomeStartShowsOnboardingWhoseLastPageOpensThePhoneNumberStep() {
        // The bare FragmentActivity only serves as the caller whose startActivity call Robolectric
        // records.
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { controllers += it }.get()
        val component = (caller.application as ComponentTestApp).component
        (component.configProviderProvider.get() as app.config.ConfigImpl).consume()
        component.authRepositoryProvider.get()
            .handleEvent(CognitoConfig("eu-central-1", "pool", "client", "secret", "identity", "eu-central-1", null, null))
        // Under Robolectric the navigation does not launch anything; the started intent is
        // recorded, and nextStartedActivity hands it to the build below, so the authentication
        // activity receives the welcome step's intent.
        SceneNavigatorImpl(MainThreadEnforcer).navigate(caller, Destination.Authentication(Destination.Authentication.AuthenticationStep.Welcome))
        Robolectric.buildActivity(AuthenticationActivity::class.java, shadowOf(caller).nextStartedActivity).setup().also { controllers += it }.get().let { activity ->
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            // The !! fails the test at once if the welcome start view holds no inner button.
            activity.findViewById<View>(R.id.authentication_welcome_start).innerButton()!!.performClick()
            waitFor { host.childFragmentManager.primaryNavigationFragment is OnboardingFragment }
            val pager = activity.findViewById<ViewPager2>(R.id.pager)
            // The pager must have four pages, so the last page has index 3, as awaited after Skip.
            waitFor { pager.adapter?.itemCount == 4 }

            activity.findViewById<View>(R.id.skipButton).performClick()
            // Both conditions are needed because ViewPager2 updates currentItem as soon as a
            // smooth scroll starts; the idle scroll state confirms the pager has settled on page
            // 3.
            waitFor { pager.currentItem == 3 && pager.scrollState == ViewPager2.SCROLL_STATE_IDLE }
            // The skip button turning invisible confirms that the screen itself reacted to
            // reaching the last page.
            waitFor { activity.findViewById<View>(R.id.skipButton).visibility == View.INVISIBLE }

            // The click goes to the root layout inside the button's view binding.
            activity.findViewById<RoundExpandablePrimaryButton>(R.id.nextPageButton).binding.rootLayout.performClick()
            // Onboarding completed: the activity navigated to the phone-number step. That (Compose) screen is
            // popped again before it is made, so no screen of it outlives the test.
            assertEquals(R.id.authenticationPhoneNumberFragment, host.navController.currentDestination!!.id)
            // Popping the phone-number destination must land back on the onboarding fragment.
            host.navController.popBackStack()
            waitFor { host.childFragmentManager.primaryNavigationFragment is OnboardingFragment }

            // Onboarding is seen once: back on the welcome step, start goes straight to the phone-number step.
            host.navController.popBackStack()
            // After the second pop the welcome view is rebuilt, so the start button is looked up
            // again rather than reused from before.
            await { activity.findViewById<View>(R.id.authentication_welcome_start)?.innerButton() }.performClick()
            // Start now leads straight to the phone-number destination with no onboarding in
            // between, so completing onboarding was remembered.
            assertEquals(R.id.authenticationPhoneNumberFragment, host.navController.currentDestination!!.id)
            // Pops the phone-number destination again, as above, so it is never created.
            host.navController.popBackStack()
        }
    }
}
