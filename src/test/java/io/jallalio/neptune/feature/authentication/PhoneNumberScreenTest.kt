package io.jallalio.neptune.feature.authentication

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.di.ComponentTestApp
import app.injection.fragments.UpdatePhoneNumberReference
import app.navigation.Destination
import app.navigation.scene.MainThreadEnforcer
import app.navigation.scene.SceneNavigatorImpl
import app.onboarding.OnboardingPrefs
import app.onboarding.flow.CognitoConfig
import backend.LocalBackend
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.authentication.model.AuthenticationContinueButtonState
import io.jallalio.neptune.feature.authentication.scene.AuthenticationActivity
import io.jallalio.neptune.feature.authentication.scene.phonenumber.AuthenticationPhoneNumberFragment
import io.jallalio.neptune.feature.authentication.scene.phonenumber.AuthenticationPhoneNumberViewModel.ViewState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testing.innerButton

/**
 * Job 2: from the welcome step (onboarding already seen) the start button opens the phone-number
 * step, made by the app's components; a valid number enables Continue (the code step after it is
 * covered by PhoneNumberStepTest's view model test).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class PhoneNumberScreenTest {

    private val backend = LocalBackend().apply { start() }

    @After
    fun tearDown() = backend.close()

    private fun idleUntil(done: () -> Boolean) {
        repeat(3000) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun welcomeStartOpensThePhoneNumberStep() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val component = (caller.application as ComponentTestApp).component
        // The settings as the remote config delivers them at the app's start (supported countries among them).
        (component.configProviderProvider.get() as app.config.ConfigImpl).consume()
        component.userPreferences().putBoolean(OnboardingPrefs.onboardingSeen, true)
        component.authRepositoryProvider.get()
            .handleEvent(CognitoConfig("eu-central-1", "pool", "client", "secret", "identity", "eu-central-1", null, null))
        SceneNavigatorImpl(MainThreadEnforcer).navigate(caller, Destination.Authentication(Destination.Authentication.AuthenticationStep.Welcome))
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()

        // The start button (PrimaryButton) passes its click listener to the button inside it.
        activity.findViewById<View>(R.id.authentication_welcome_start).innerButton()!!.performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        idleUntil { host.childFragmentManager.primaryNavigationFragment is AuthenticationPhoneNumberFragment }
        val phoneStep = host.childFragmentManager.primaryNavigationFragment as AuthenticationPhoneNumberFragment

        idleUntil { phoneStep.viewModel.viewState.value is ViewState.Loaded }
        UpdatePhoneNumberReference(phoneStep.viewModel)("+4915112345678")
        idleUntil { (phoneStep.viewModel.viewState.value as ViewState.Loaded).continueButtonState == AuthenticationContinueButtonState.Idle }
        assertEquals(
            AuthenticationContinueButtonState.Idle,
            (phoneStep.viewModel.viewState.value as ViewState.Loaded).continueButtonState,
        )
    }
}
