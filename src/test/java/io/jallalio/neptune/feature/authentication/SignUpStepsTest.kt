package io.jallalio.neptune.feature.authentication

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.auth.deeplink.EmailVerificationDeepLinkData
import app.auth.name.ContinueButtonFunction
import app.auth4.AuthState
import app.di.SingletonComponentImpl
import io.jallalio.neptune.contract.auth.model.AuthenticationState
import app.di.ComponentTestApp
import app.onboarding.flow.CognitoConfig
import com.amplifyframework.auth.cognito.CognitoUserPoolHost
import io.jallalio.neptune.shared.customer.phone.number.model.ValidPhoneNumber
import app.navigation.Destination
import app.navigation.scene.MainThreadEnforcer
import app.navigation.scene.SceneNavigatorImpl
import backend.LocalBackend
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.authentication.scene.AuthenticationActivity
import io.jallalio.neptune.feature.authentication.scene.email.AuthenticationEmailFragment
import io.jallalio.neptune.feature.authentication.scene.email.AuthenticationEmailViewModel
import io.jallalio.neptune.feature.authentication.scene.emailverification.AuthenticationEmailVerificationFragment
import io.jallalio.neptune.feature.authentication.scene.emailverification.AuthenticationEmailVerificationViewModel
import io.jallalio.neptune.feature.authentication.scene.name.AuthenticationNameFragment
import io.jallalio.neptune.scene.MainActivity
import io.jallalio.protos.customer.http.v2.CustomerProfile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/**
 * After the phone sign-in the login flow asks for the missing sign-up steps, and the
 * authentication scene opens at the step it names: the e-mail address (a code is sent to it), the
 * name, and for a customer whose address is not verified yet the e-mail code (or the e-mail's link; a wrong code
 * can be followed by the right one); then the app goes on
 * to the main scene (the device has granted the permissions, so no permission request step). Each test closes its activities and lets their
 * screens and view models end, so nothing outlives it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class SignUpStepsTest {

    private val backend = LocalBackend().apply { start() }
    private val controllers = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        controllers.reversed().forEach { it.pause().stop().destroy() }
        repeat(20) { ShadowLooper.idleMainLooper() }
        ShadowChoreographer.setPaused(false)
        backend.close()
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(3000) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** Opens the authentication scene at a step, as the app does once the login flow names it. */
    private fun openStep(step: Destination.Authentication.AuthenticationStep): Pair<AuthenticationActivity, NavHostFragment> {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { controllers += it }.get()
        shadowOf(caller.application).grantPermissions(
            android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.POST_NOTIFICATIONS,
        )
        // The login flow's session, as the phone verification step leaves it.
        signIn().loginFlowServiceProvider.get().observeLoginFlow().blockingGet()
        SceneNavigatorImpl(MainThreadEnforcer).navigate(caller, Destination.Authentication(step))
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().also { controllers += it }.get()
        return activity to activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }

    /** Signed in with the SMS code, as the phone verification step leaves the customer. */
    private fun signIn(): SingletonComponentImpl {
        val component = ApplicationProvider.getApplicationContext<ComponentTestApp>().component
        (component.configProviderProvider.get() as app.config.ConfigImpl).consume()
        component.authRepositoryProvider.get().run {
            handleEvent(CognitoConfig("eu-central-1", "pool", "client", "secret", "identity", "eu-central-1", null, null))
            signInWithPhone(ValidPhoneNumber("+4915112345678")).blockingGet()
            confirmSignIn(CognitoUserPoolHost.lastCodeSentTo("+4915112345678")!!).blockingGet()
        }
        return component
    }

    private fun NavHostFragment.step(): Fragment? = childFragmentManager.primaryNavigationFragment

    /** The sign-up's end: the main scene started. */
    private fun wentOn(activity: AuthenticationActivity): Boolean =
        shadowOf(activity).peekNextStartedActivity()?.let {
            activity.packageManager.resolveActivity(it, 0)?.activityInfo?.name == MainActivity::class.java.name
        } == true

    @Test
    fun newCustomerGivesAddressAndNameThenGoesOn() {
        val (activity, host) = openStep(Destination.Authentication.AuthenticationStep.EnterEmail)
        idleUntil { host.step() is AuthenticationEmailFragment }
        val email = ViewModelProvider(host.step()!!)[AuthenticationEmailViewModel::class.java]
        email.onEmailUpdated("ada@example.org")
        email.onContinueButtonClicked()

        idleUntil { host.step() is AuthenticationNameFragment }
        assertEquals(listOf("ada@example.org"), backend.emailVerification.pending.values.toList())
        val name = (host.step() as AuthenticationNameFragment).viewModel
        name.updateFirstName("Ada")
        name.updateLastName("Lovelace")
        // From here on the button's progress indicator turns for ever: no frames unless the clock moves.
        ShadowChoreographer.setPaused(true)
        ContinueButtonFunction(name)()

        idleUntil { wentOn(activity) }
        assertTrue(wentOn(activity))
        val profile = backend.customerProfile.profile!!
        assertEquals(listOf("ada@example.org", "Ada", "Lovelace"), listOf(profile.email, profile.firstName, profile.lastName))
        assertTrue(backend.customerProfile.signedUp)
    }

    /** Continue pressed before the last name is typed does nothing; the name is sent once it is whole. */
    @Test
    fun continueBeforeTheLastNameLeavesTheNameToBeSent() {
        backend.customerProfile.profile = CustomerProfile(email = "ada@example.org", emailVerified = true)
        val (_, host) = openStep(Destination.Authentication.AuthenticationStep.EnterName)
        idleUntil { host.step() is AuthenticationNameFragment }
        val name = (host.step() as AuthenticationNameFragment).viewModel
        name.updateFirstName("Ada")
        ContinueButtonFunction(name)()
        name.updateLastName("Lovelace")
        ShadowChoreographer.setPaused(true)
        ContinueButtonFunction(name)()

        idleUntil { backend.customerProfile.profile!!.lastName.isNotEmpty() }
        assertEquals("Lovelace", backend.customerProfile.profile!!.lastName)
    }

    @Test
    fun unverifiedAddressIsVerifiedWithTheMailedCode() {
        backend.customerProfile.profile = CustomerProfile(email = "ada@example.org", firstName = "Ada", lastName = "Lovelace")
        val code = backend.emailVerification.send("ada@example.org")

        // No frames unless the clock moves: the code boxes' blinking cursor would otherwise keep the
        // main looper busy for ever (the step needs no frame: the code comes with the e-mail's link).
        ShadowChoreographer.setPaused(true)
        // A link with a mistyped code is refused; the step then takes the right code in the same session.
        val mistyped = "%06d".format((code.toInt() + 1) % 1_000_000)
        val (activity, host) = openStep(Destination.Authentication.AuthenticationStep.EmailVerification(mistyped))
        idleUntil { host.step() is AuthenticationEmailVerificationFragment }
        val step = ViewModelProvider(host.step()!!)[AuthenticationEmailVerificationViewModel::class.java]
        idleUntil { step.viewState.value?.codeState == AuthenticationEmailVerificationViewModel.CodeState.Error }
        step.submitCode(code, fromDeeplink = false)

        idleUntil { wentOn(activity) }
        assertTrue(backend.customerProfile.profile!!.emailVerified)
        assertTrue(wentOn(activity))
    }

    /**
     * A signed-up customer with the address unverified starts as an active user; the e-mail's link
     * verifies it, and the next start finds it verified.
     */
    @Test
    fun addressVerifiedByTheLinkIsVerifiedOnTheNextStart() {
        backend.customerProfile.profile = CustomerProfile(email = "ada@example.org", firstName = "Ada", lastName = "Lovelace")
        val code = backend.emailVerification.send("ada@example.org")
        val component = signIn()
        val auth = component.authFlowProvider.get()
        val start = {
            auth.checkAuthState()
            idleUntil { auth.getState().value.let { it is AuthState.LoadedState || it is AuthState.ErrorState } }
            auth.getState().value
        }
        val verified = { component.customerProfileRepositoryProvider.get().getProfileUpdates().value?.value?.isEmailVerified }
        assertEquals(AuthState.LoadedState(AuthenticationState.ActiveUser), start())
        assertEquals(false, verified())

        component.emailVerificationHandlerProvider.get().startVerification()
        component.emailVerificationDataStoreProvider.get().setSessionData(EmailVerificationDeepLinkData(code))
        idleUntil { backend.customerProfile.profile!!.emailVerified }

        assertEquals(AuthState.LoadedState(AuthenticationState.ActiveUser), start())
        assertEquals(true, verified())
    }
}
