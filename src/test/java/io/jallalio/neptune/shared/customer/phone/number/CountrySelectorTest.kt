/*
 * Walks the authentication flow from a plain caller activity to the phone-number step, opens the
 * country selector there, filters its list and picks a country. The order of the setup steps
 * matters: config, onboarding flag and Cognito config go into the test component before the
 * navigator starts AuthenticationActivity. Robolectric records that start, and the test then
 * builds the activity by hand. Every wait goes through idleUntil, which runs the main looper
 * between checks.
 */
package io.jallalio.neptune.shared.customer.phone.number

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.ComponentTestApp
import app.injection.fragments.NavigateToCountrySelector
import app.navigation.Destination
import app.navigation.scene.MainThreadEnforcer
import app.navigation.scene.SceneNavigatorImpl
import app.onboarding.OnboardingPrefs
import app.onboarding.flow.CognitoConfig
import backend.LocalBackend
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.authentication.scene.AuthenticationActivity
import io.jallalio.neptune.feature.authentication.scene.phonenumber.AuthenticationPhoneNumberFragment
import io.jallalio.neptune.feature.authentication.scene.phonenumber.AuthenticationPhoneNumberViewModel.ViewState
import io.jallalio.neptune.shared.customer.phone.number.scene.CountrySelectorFragment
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
import testing.innerButton

/**
 * The phone-number step opens the country selector; it lists the supported countries (the
 * device's country pinned first), filters them by the search, and the chosen one goes back to the
 * phone-number step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class CountrySelectorTest {

    private val backend = LocalBackend().apply { start() }

    @After
    fun tearDown() = backend.close()

    /**
     * Runs up to 3000 rounds of main-looper work, each followed by a 20 ms sleep, which adds up to
     * about a minute; on timeout it returns quietly, and the assertion that follows reports the
     * failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(3000) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /**
     * Reads only the rows the RecyclerView has attached as children, not every adapter item; each
     * row must hold a TextView with id name.
     */
    private fun names(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() }

    @Test
    fun chosenCountryGoesBackToThePhoneNumberStep() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val component = (caller.application as ComponentTestApp).component
        (component.configProviderProvider.get() as app.config.ConfigImpl).consume()
        component.userPreferences().putBoolean(OnboardingPrefs.onboardingSeen, true)
        component.authRepositoryProvider.get()
            .handleEvent(CognitoConfig("eu-central-1", "pool", "client", "secret", "identity", "eu-central-1", null, null))
        SceneNavigatorImpl(MainThreadEnforcer).navigate(caller, Destination.Authentication(Destination.Authentication.AuthenticationStep.Welcome))
        // Robolectric records the intent instead of starting the activity, so the intent is taken
        // from the caller's shadow and the activity is built from it.
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        activity.findViewById<View>(R.id.authentication_welcome_start).innerButton()!!.performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Navigation runs on the main looper, so the primary fragment changes only after idling.
        idleUntil { host.childFragmentManager.primaryNavigationFragment is AuthenticationPhoneNumberFragment }
        val phoneStep = host.childFragmentManager.primaryNavigationFragment as AuthenticationPhoneNumberFragment
        idleUntil { phoneStep.viewModel.viewState.value is ViewState.Loaded }

        NavigateToCountrySelector(phoneStep)()
        idleUntil { host.childFragmentManager.primaryNavigationFragment is CountrySelectorFragment }
        val selector = host.childFragmentManager.primaryNavigationFragment as CountrySelectorFragment
        val list = selector.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { list.childCount > 0 }
        // The device's country (Robolectric's default locale, en-US) is pinned above the sorted list.
        assertEquals("United States", names(list).first())

        // The filter works off the main thread and publishes its results on it, so the rows are
        // read only after idleUntil sees the new list.
        selector.adapter.filter.filter("Slo")
        idleUntil { names(list) == listOf("Slovakia", "Slovenia") }
        assertEquals(listOf("Slovakia", "Slovenia"), names(list))

        // Child 1 is Slovenia, whose region code is SI.
        list.getChildAt(1).performClick()
        // Waits for both the return to the phone step and a view state carrying the chosen region.
        idleUntil { host.childFragmentManager.primaryNavigationFragment is AuthenticationPhoneNumberFragment &&
            (phoneStep.viewModel.viewState.value as? ViewState.Loaded)?.country?.region == "SI" }
        assertTrue(host.childFragmentManager.primaryNavigationFragment is AuthenticationPhoneNumberFragment)
        assertEquals("SI", (phoneStep.viewModel.viewState.value as ViewState.Loaded).country.region)
    }
}
