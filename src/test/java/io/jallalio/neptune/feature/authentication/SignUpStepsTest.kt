package io.jallalio.neptune.feature.authentication

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.di.ComponentTestApp
import app.navigation.Destination
import app.navigation.scene.MainThreadEnforcer
import app.navigation.scene.SceneNavigatorImpl
import backend.LocalBackend
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.authentication.scene.AuthenticationActivity
import io.jallalio.neptune.feature.authentication.scene.email.AuthenticationEmailFragment
import io.jallalio.neptune.feature.authentication.scene.email.AuthenticationEmailViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Job 3: after the phone sign-in the login flow asks for an e-mail address; the e-mail step, opened
 * as the app opens it (the authentication scene at `EnterEmail`), sends the address to the backend,
 * which sends a verification code to it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class SignUpStepsTest {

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

    private fun openStep(step: Destination.Authentication.AuthenticationStep): Pair<ActivityController<AuthenticationActivity>, NavHostFragment> {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val component = (caller.application as ComponentTestApp).component
        // The login flow's session, as the phone verification step leaves it.
        component.loginFlowServiceProvider.get().observeLoginFlow().blockingGet()
        SceneNavigatorImpl(MainThreadEnforcer).navigate(caller, Destination.Authentication(step))
        val controller = Robolectric.buildActivity(AuthenticationActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        return controller to controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    }

    @Test
    fun emailStepSendsTheAddress() {
        val (controller, host) = openStep(Destination.Authentication.AuthenticationStep.EnterEmail)
        idleUntil { host.childFragmentManager.primaryNavigationFragment is AuthenticationEmailFragment }
        val emailStep = host.childFragmentManager.primaryNavigationFragment as AuthenticationEmailFragment
        val viewModel = androidx.lifecycle.ViewModelProvider(emailStep)[AuthenticationEmailViewModel::class.java]

        viewModel.onEmailUpdated("ada@example.org")
        viewModel.onContinueButtonClicked()
        // The request runs off the main thread; the main looper is left alone so that the answer's
        // navigation to the e-mail verification step (not built yet, see README) does not run.
        repeat(3000) { if (backend.emailVerification.pending.isEmpty()) Thread.sleep(20) }

        assertEquals("ada@example.org", backend.customerProfile.profile?.email)
        assertFalse(backend.customerProfile.profile!!.emailVerified)
        assertEquals(listOf("ada@example.org"), backend.emailVerification.pending.values.toList())
        // Nothing of the step outlives the test: its pending answer and its screen.
        viewModel.viewModelScope.cancel()
        controller.destroy()
    }
}
