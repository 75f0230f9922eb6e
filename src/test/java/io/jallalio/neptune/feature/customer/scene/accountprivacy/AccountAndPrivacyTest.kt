/*
 * Drives the account-and-privacy screen from start to finish under Robolectric, against a local
 * backend. openAccountAndPrivacy seeds the backend, signs in and starts the customer scene with
 * the same navigator call a caller makes. It then clicks from the profile home into the
 * account-and-privacy screen and returns once that screen's view model is loaded. Both tests reach
 * deletion through confirmDialog, which finds a tagged IllustrationDialog and clicks its first
 * positive button. The helper sets scene, and tearDown depends on it to end the activity before
 * the backend closes.
 */
package io.jallalio.neptune.feature.customer.scene.accountprivacy

import accountprivacy.binding.AccountPrivacyBinding
import accountprivacy.binding.ProfileHomeBinding
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.di.ComponentTestApp
import app.navigation.Destination
import app.navigation.scene.MainThreadEnforcer
import app.navigation.scene.SceneNavigatorImpl
import app.syreno.IllustrationDialog
import backend.LocalBackend
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.customer.scene.CustomerActivity
import io.jallalio.protos.customer.http.v2.CustomerProfile
import io.jallalio.protos.customer.http.v2.MarketingPermissions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import testing.await
import testing.waitFor
import testing.signIn

/**
 * Account and privacy, opened from the profile scene, saves a marketing choice on the
 * backend and deletes the account on the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class AccountAndPrivacyTest {
    private val backend = LocalBackend()
    /**
     * Null until openAccountAndPrivacy builds the scene, so tearDown does nothing for a test that
     * failed before that point.
     */
    private var scene: ActivityController<CustomerActivity>? = null

    @After
    fun tearDown() {
        // The safe calls skip the lifecycle teardown when no scene was built; the backend is
        // closed only after the activity is destroyed.
        scene?.pause()?.stop()?.destroy()
        backend.close()
    }

    private fun openAccountAndPrivacy(): Pair<CustomerActivity, AccountPrivacyBinding> {
        backend.start()
        // Seeded before the scene starts, so the first loads find a profile and a marketing
        // permissions record at version "1".
        backend.customerProfile.profile = CustomerProfile(id = "c-1", firstName = "Ada", lastName = "Lovelace")
        backend.customerConsent.marketingPermissions = MarketingPermissions(version = "1")
        // The plain FragmentActivity only serves as the caller: navigate fires an intent from it,
        // and nextStartedActivity reads that intent back to build the real CustomerActivity.
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        (caller.application as ComponentTestApp).component.signIn()
        SceneNavigatorImpl(MainThreadEnforcer).navigate(caller, Destination.Customer(Destination.Customer.CustomerStep.Profile))
        scene = Robolectric.buildActivity(CustomerActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
        val activity = scene!!.get()
        // await polls until its lambda returns non-null; contentScroll is the view the profile
        // home binding is found from.
        val home = await {
            activity.findViewById<View>(R.id.contentScroll)?.let { DataBindingUtil.findBinding<ProfileHomeBinding>(it) }
        }
        // Waiting until lastNameInput is shown ensures the home layout is on screen before its
        // container row is clicked, which leads to the account-and-privacy screen.
        await { home.lastNameInput.takeIf { it.isShown } }.binding.container.performClick()
        // The binding is accepted only once its view model state is Loaded, so the switch and
        // button clicked later act on loaded data.
        val privacy = await {
            activity.findViewById<View>(R.id.locationPermission_title)
                ?.let { DataBindingUtil.findBinding<AccountPrivacyBinding>(it) }
                ?.takeIf { it.viewModel?.state?.value is AccountAndPrivacyViewModel.ViewState.Loaded }
        }
        return activity to privacy
    }

    @Test
    fun marketingChoiceIsSavedAndAccountDeleted() {
        val (activity, privacy) = openAccountAndPrivacy()
        // The click goes to the inner switchCompat view of the wrapper; the wait then holds until
        // the backend stores the email permission as true.
        privacy.analyticsSwitch.findViewById<View>(R.id.switchCompat).performClick()
        await { backend.customerConsent.marketingPermissions?.takeIf { it.email } }

        // saveButton starts the deletion, which must first be confirmed in the
        // DELETE_ACCOUNT_DIALOG.
        privacy.saveButton.performClick()
        confirmDialog(activity, "DELETE_ACCOUNT_DIALOG")
        // A profile that reads null on the backend means the account was deleted.
        waitFor { backend.customerProfile.profile == null }
    }

    /** A customer in an active trip cannot be deleted: the error dialog shows and the profile stays. */
    @Test
    fun deletionRefusedInActiveTripShowsTheError() {
        val (activity, privacy) = openAccountAndPrivacy()
        // Set after the screen has loaded, so only the deletion request meets the active trip.
        backend.customerProfile.inActiveTrip = true
        privacy.saveButton.performClick()
        confirmDialog(activity, "DELETE_ACCOUNT_DIALOG")
        assertNotNull(await { dialog(activity, "DELETE_ACCOUNT_ERROR_DIALOG") })
        // The seeded id "c-1" is still stored, so the refused deletion removed nothing.
        assertEquals("c-1", backend.customerProfile.profile?.id)
    }

    /**
     * Searches the current screen's child fragments, each in its own child fragment manager, for
     * an IllustrationDialog with that tag; returns null until the dialog is added.
     */
    private fun dialog(activity: CustomerActivity, tag: String): IllustrationDialog? =
        activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
            ?.firstNotNullOfOrNull { it.childFragmentManager.findFragmentByTag(tag) as? IllustrationDialog }

    private fun confirmDialog(activity: CustomerActivity, tag: String) {
        // Waits for the dialog's view, which is null until the dialog has been created.
        val dialog = await { dialog(activity, tag)?.view }
        // The first child of positiveButtonContainer is clicked as the confirming button.
        dialog.findViewById<ViewGroup>(R.id.positiveButtonContainer).getChildAt(0).performClick()
    }
}
