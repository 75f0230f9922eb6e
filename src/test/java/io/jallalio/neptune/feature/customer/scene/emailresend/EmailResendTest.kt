/*
 * Checks the e-mail resend flow under Robolectric, counting the sends in the local backend's
 * verificationEmails list. openProfile seeds a profile whose given address is unverified and
 * starts the customer scene as a signed-in user. openEmailResend waits until the home view model
 * holds the profile and then clicks the home's root layout. currentScreen reaches the destination
 * fragment inside the nav host so the first test can reach the resend screen's view model. The
 * second test records navigation destinations instead, to see the screen leave again.
 */
package io.jallalio.neptune.feature.customer.scene.emailresend

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import accountprivacy.binding.ProfileHomeBinding
import app.di.ComponentTestApp
import app.navigation.Destination
import app.navigation.scene.MainThreadEnforcer
import app.navigation.scene.SceneNavigatorImpl
import backend.LocalBackend
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.customer.scene.CustomerActivity
import io.jallalio.protos.customer.http.v2.CustomerProfile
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
import java.util.concurrent.TimeUnit
import testing.await
import testing.waitFor
import testing.signIn

/**
 * An unverified e-mail address on the profile opens the e-mail resend screen, which sends
 * the verification e-mail again; its troubleshoot dialog sends it once more.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class EmailResendTest {
    private val backend = LocalBackend()
    private var scene: ActivityController<CustomerActivity>? = null

    @After
    fun tearDown() {
        // Safe calls make this a no-op when openProfile never ran.
        scene?.pause()?.stop()?.destroy()
        // Let the compositions' last frames run, so none stays requested for the next test.
        repeat(20) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }
        backend.close()
    }

    private fun openProfile(email: String): CustomerActivity {
        backend.start()
        // The address decides the branch: the first test passes a real address, the second an
        // empty one that the backend refuses to send to.
        backend.customerProfile.profile = CustomerProfile(
            id = "c-1", firstName = "Ada", lastName = "Lovelace", email = email, emailVerified = false,
        )
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        (caller.application as ComponentTestApp).component.signIn()
        SceneNavigatorImpl(MainThreadEnforcer).navigate(caller, Destination.Customer(Destination.Customer.CustomerStep.Profile))
        scene = Robolectric.buildActivity(CustomerActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        return scene!!.get()
    }

    /**
     * Two levels deep: the activity's primary navigation fragment is the nav host, and that host's
     * primary navigation fragment is the destination on screen; null while navigation is not set
     * up.
     */
    private fun currentScreen(activity: CustomerActivity) =
        activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    private fun openEmailResend(activity: CustomerActivity) {
        val home = await {
            // The binding is accepted only once viewState holds a customer profile, so the click
            // below acts on a loaded home.
            activity.findViewById<android.view.View>(R.id.contentScroll)
                ?.let { DataBindingUtil.findBinding<ProfileHomeBinding>(it) }
                ?.takeIf { it.viewModel?.viewState?.value?.customerProfile != null }
        }
        home.rootLayout.performClick()
    }

    @Test
    fun resendScreenSendsTheVerificationEmailAgain() {
        val activity = openProfile("ada@example.org")
        openEmailResend(activity)
        // The cast filters out every other destination, so the wait lasts until the resend screen
        // is current.
        val screen = await { currentScreen(activity) as? ProfileEmailResendFragment }
        // A count of 1 before any tap shows that opening the screen sends once by itself.
        waitFor { backend.customerProfile.verificationEmails.size == 1 }

        // Calls the view model directly instead of tapping. The TROUBLESHOOT_DIALOG's first
        // positive button then confirms a second send, so the count becomes 2.
        screen.viewModel.onTroubleShootButtonTapped()
        val dialog = await { screen.childFragmentManager.findFragmentByTag("TROUBLESHOOT_DIALOG")?.view }
        dialog.findViewById<ViewGroup>(R.id.positiveButtonContainer).getChildAt(0).performClick()
        waitFor { backend.customerProfile.verificationEmails.size == 2 }
        // The screen shows the success popup (the event is consumed by its next composition).
        waitFor { screen.viewModel.events.value?.let { it.content == ProfileEmailResendViewModel.Event.ShowSuccess && it.processed } == true }
        // Both entries are the seeded address, so each send used the stored address.
        assertEquals(listOf("ada@example.org", "ada@example.org"), backend.customerProfile.verificationEmails.toList())
    }

    /** A send the backend refuses (no address held) takes the customer back to the profile. */
    @Test
    fun refusedSendGoesBackToTheProfile() {
        val activity = openProfile("")
        val destinations = mutableListOf<Int>()
        val host = await { activity.supportFragmentManager.primaryNavigationFragment as? NavHostFragment }
        // The listener is added before the resend screen opens. NavController reports the current
        // destination to a newly added listener, which is why profileHome is the first entry.
        host.navController.addOnDestinationChangedListener { _, destination, _ -> destinations.add(destination.id) }
        openEmailResend(activity)
        // Three entries: home, resend screen, then home again after the refusal.
        waitFor { destinations.size == 3 }
        assertEquals(listOf(R.id.profileHome, R.id.emailResend, R.id.profileHome), destinations)
        // Zero recorded sends show that the refused request stored nothing.
        assertEquals(0, backend.customerProfile.verificationEmails.size)
    }
}
