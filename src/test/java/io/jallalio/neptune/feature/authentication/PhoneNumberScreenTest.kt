package io.jallalio.neptune.feature.authentication

import android.os.Bundle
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
import testing.texts
import androidx.lifecycle.ViewModelProvider
import app.animation.getParcelableCompat
import app.auth.phoneverification.VerificationCodeChangedFunction
import app.injection.fragments.ContinueButtonClickReference
import com.amplifyframework.auth.cognito.CognitoUserPoolHost
import io.jallalio.neptune.feature.authentication.scene.phoneverification.AuthenticationPhoneVerificationFragment
import io.jallalio.neptune.feature.authentication.scene.phoneverification.AuthenticationPhoneVerificationViewModel
import io.jallalio.neptune.feature.authentication.scene.phoneverification.AuthenticationPhoneVerificationViewModel.ViewState as CodeViewState
import org.junit.Assert.assertTrue
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * From the welcome step (onboarding already seen) the start button opens the phone-number
 * step, made by the app's components; a valid number sends the SMS code and opens the code step,
 * where the code the sign-in service sent signs in and the app goes on to the first sign-up step; a
 * wrong code shows its error and offers to resend the code. The code step's cursor blinks for ever:
 * the choreographer is paused before it opens, so frames come only when the test's clock moves.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class PhoneNumberScreenTest {

    private val backend = LocalBackend().apply { start() }
    private val controllers = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // The code step's cursor blinks while its screen is started: it stops with the screens here, so later tests idle.
        ShadowChoreographer.setPaused(false)
        controllers.reversed().forEach { it.pause().stop() }
        RxJavaPlugins.reset()
        backend.close()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
        error("timed out")
    }

    /** As [idleUntil], the test's clock moving a frame at a time: the paused choreographer draws only then. */
    private fun framesUntil(done: () -> Boolean) = idleUntil {
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        done()
    }

    /** Opens the phone-number step from the welcome step and types [number], as a person taps through it. */
    private fun typeNumber(number: String): Triple<ActivityController<AuthenticationActivity>, NavHostFragment, AuthenticationPhoneNumberFragment> {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { controllers += it }.get()
        val component = (caller.application as ComponentTestApp).component
        // The settings as the remote config delivers them at the app's start (supported countries among them).
        (component.configProviderProvider.get() as app.config.ConfigImpl).consume()
        component.userPreferences().putBoolean(OnboardingPrefs.onboardingSeen, true)
        component.authRepositoryProvider.get()
            .handleEvent(CognitoConfig("eu-central-1", "pool", "client", "secret", "identity", "eu-central-1", null, null))
        SceneNavigatorImpl(MainThreadEnforcer).navigate(caller, Destination.Authentication(Destination.Authentication.AuthenticationStep.Welcome))
        val controller = Robolectric.buildActivity(AuthenticationActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
            .also { controllers += it }
        val activity = controller.get()

        // The start button (PrimaryButton) passes its click listener to the button inside it.
        activity.findViewById<View>(R.id.authentication_welcome_start).innerButton()!!.performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        idleUntil { host.childFragmentManager.primaryNavigationFragment is AuthenticationPhoneNumberFragment }
        val phoneStep = host.childFragmentManager.primaryNavigationFragment as AuthenticationPhoneNumberFragment

        idleUntil { phoneStep.viewModel.viewState.value is ViewState.Loaded }
        // The step validates its (empty) prefill in the background too; when that lands after the typed number it
        // replaces it, so the number is typed again until it is the one the continue button sends.
        idleUntil {
            val loaded = phoneStep.viewModel.viewState.value as ViewState.Loaded
            if (loaded.phoneNumber != number) UpdatePhoneNumberReference(phoneStep.viewModel)(number)
            loaded.phoneNumber == number && loaded.continueButtonState == AuthenticationContinueButtonState.Idle
        }
        return Triple(controller, host, phoneStep)
    }

    /** Opens the code step for [number] from the welcome step, as a person taps through it. */
    private fun openCodeStep(number: String): Pair<AuthenticationActivity, AuthenticationPhoneVerificationViewModel> {
        val (controller, host, phoneStep) = typeNumber(number)
        ShadowChoreographer.setPaused(true)
        ContinueButtonClickReference(phoneStep.viewModel)()
        idleUntil { host.childFragmentManager.primaryNavigationFragment is AuthenticationPhoneVerificationFragment }
        val codeStep = ViewModelProvider(host.childFragmentManager.primaryNavigationFragment!!)[AuthenticationPhoneVerificationViewModel::class.java]
        idleUntil { codeStep.viewState.value is CodeViewState.Loaded }
        return controller.get() to codeStep
    }

    /** After the process ended with a number typed, the restored step shows that number, not its prefill's. */
    @Test
    fun theTypedNumberIsKeptWhenTheProcessEnds() {
        val (controller, _, _) = typeNumber("+4915112345678")
        val saved = Bundle().also { controller.pause().stop().saveInstanceState(it).destroy() }
        controllers -= controller
        // Validations finish in the order they start.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val host = Robolectric.buildActivity(AuthenticationActivity::class.java, controller.intent).setup(saved).also { controllers += it }
            .get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        ShadowLooper.idleMainLooper()
        val phoneStep = host.childFragmentManager.primaryNavigationFragment as AuthenticationPhoneNumberFragment
        assertEquals("+4915112345678", (phoneStep.viewModel.viewState.value as ViewState.Loaded).phoneNumber)
    }

    @Test
    fun theSentCodeSignsInAndLeadsToTheEmailStep() {
        val (activity, codeStep) = openCodeStep("+4915112345678")
        assertEquals("+49 1511 2345678", (codeStep.viewState.value as CodeViewState.Loaded).phoneNumber)

        VerificationCodeChangedFunction(codeStep)(CognitoUserPoolHost.lastCodeSentTo("+4915112345678")!!)

        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(AuthenticationActivity::class.java.name, activity.packageManager.resolveActivity(next, 0)!!.activityInfo.name)
        assertEquals(
            Destination.Authentication.AuthenticationStep.EnterEmail,
            next.extras!!.getParcelableCompat("startDestination", Destination.Authentication.AuthenticationStep::class),
        )
    }

    @Test
    fun aWrongCodeShowsItsErrorAndOffersToResend() {
        val (activity, codeStep) = openCodeStep("+4915112345679")
        val sent = CognitoUserPoolHost.lastCodeSentTo("+4915112345679")!!
        val wrong = sent.map { if (it == '9') '0' else it + 1 }.joinToString("")

        VerificationCodeChangedFunction(codeStep)(wrong)

        val title = activity.getString(R.string.authVerifyPhoneNumber_invalidCodeError_title)
        framesUntil { texts(activity.window.decorView).any { title in it } }
        assertTrue(texts(activity.window.decorView).any { title in it })
        assertTrue((codeStep.viewState.value as CodeViewState.Loaded).showResendCodeButton)
    }
}
