/*
 * Exercises the profile home and the screens it opens. Each test seeds one CustomerProfile on a
 * LocalBackend, signs in and starts CustomerActivity from the intent that SceneNavigatorImpl fires
 * on a throwaway caller. The texts extension gathers visible text by walking the view tree, and a
 * local await idles the main looper and polls until a read returns non-null. Changes made through
 * the UI are checked by polling the backend's stored profile. Some tests switch flags in
 * ConfigImpl after the activity has started but before the screen that reads them opens. tearDown
 * only closes the backend; the activities built here are not destroyed.
 */
package io.jallalio.neptune.feature.customer.scene.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.databinding.DataBindingUtil
import accountprivacy.binding.ProfileHomeBinding
import accountprivacy.binding.ProfileAccessibilitySettingsBinding
import accountprivacy.binding.TextInputFormBindingImpl
import app.config.ConfigImpl
import app.di.ComponentTestApp
import app.navigation.Destination
import app.navigation.scene.MainThreadEnforcer
import app.navigation.scene.SceneNavigatorImpl
import androidx.navigation.fragment.NavHostFragment
import backend.LocalBackend
import customer.flags.CustomerFlags
import customer.profile.SevereObdeNexProvider
import io.jallalio.neptune.R
import io.jallalio.neptune.core.design.components.button.PrimaryButton
import io.jallalio.neptune.core.design.components.textfield.TextInput
import io.jallalio.neptune.feature.customer.scene.CustomerActivity
import io.jallalio.protos.customer.http.v2.CustomerProfile
import java.time.Duration
import java.time.Instant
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
import testing.signIn

/**
 * The profile scene, opened the way SceneNavigator opens Destination.Customer, shows the
 * customer's name, phone number and e-mail as the backend holds them, with the unverified e-mail
 * notice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class ProfileHomeTest {
    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.close()

    /**
     * Walks depth-first in child order and drops any view that is not VISIBLE along with its whole
     * subtree; views that are neither TextView nor ViewGroup add nothing. For example, a group
     * holding TextView "A", a GONE group and TextView "B" gives ["A", "B"].
     */
    private fun View.texts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * Both parameters go into the profile before the activity starts, since the scene loads the
     * profile as it opens; the defaults are no disability status and no wheelchair access.
     */
    private fun openProfile(severelyDisabled: CustomerProfile.SeverelyDisabled? = null, wheelchairAccess: Boolean = false): CustomerActivity {
        backend.start()
        backend.customerProfile.profile = CustomerProfile(
            id = "c-1", firstName = "Ada", lastName = "Lovelace", phoneNumber = "+4940123456",
            email = "ada@example.org", emailVerified = false, severelyDisabled = severelyDisabled,
            wheelchairAccess = wheelchairAccess,
        )
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        (caller.application as ComponentTestApp).component.signIn()
        SceneNavigatorImpl(MainThreadEnforcer).navigate(caller, Destination.Customer(Destination.Customer.CustomerStep.Profile))
        return Robolectric.buildActivity(CustomerActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
    }

    /**
     * Each of the 600 rounds runs the main looper's pending work, then reads, then sleeps 100 ms,
     * so a read that stays null fails after about 60 s of sleeping. Idling before each read lets
     * posted UI work land before the value is checked.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(600) {
            ShadowLooper.idleMainLooper()
            read()?.let { return it }
            Thread.sleep(100)
        }
        error("timed out")
    }

    @Test
    fun profileShowsTheBackendsCustomer() {
        val activity = openProfile()
        // Waiting for the full name means the checks below run on a loaded screen; the whole list
        // is the assertion message, so a failure prints what was shown.
        val texts = await { activity.window.decorView.texts().takeIf { "Ada Lovelace" in it } }
        assertTrue(texts.toString(), "ada@example.org" in texts)
        assertTrue(texts.toString(), "+49\u00a040\u00a0123456" in texts)
        assertTrue(texts.toString(), activity.getString(R.string.profileHome_email_unverified_description_marketingDisabled) in texts)
        // texts keeps the view tree's order, so the title is the first visible text.
        assertEquals(activity.getString(R.string.profileHome_title), texts.first())
    }

    /**
     * The partnership row opens the partnership screen; its agreements, once all three are
     * confirmed, link the partnership on the backend, and the remove button ends it again.
     */
    @Test
    fun partnershipIsLinkedAndRemoved() {
        val activity = openProfile()
        val home = await {
            activity.window.decorView.takeIf { "Ada Lovelace" in it.texts() }
                ?.let { DataBindingUtil.findBinding<ProfileHomeBinding>(it.findViewById(R.id.contentScroll)) }
        }
        // The container of the firstNameHint row is the entry that leads to the partnership screen
        // in this test.
        home.firstNameHint.binding.container.performClick()
        // Waits until a view with that id exists and is shown, so each click below lands on a view
        // that is displayed.
        fun shown(id: Int) = await { activity.findViewById<View>(id)?.takeIf { it.isShown } }
        shown(R.id.brivaTor_activate).performClick()
        shown(R.id.brivaTorAgreements_hvvSubscription).performClick()
        shown(R.id.brivaTorAgreements_bringCard).performClick()
        shown(R.id.brivaTorAgreements_discountDuration).performClick()
        // PrimaryButton is a wrapper, so the click goes to its inner binding.button.
        shown(R.id.brivaTorAgreements_submit).let { it as PrimaryButton }.binding.button.performClick()
        // Polls the backend until the stored profile's brivaTorActive turns true.
        await { backend.customerProfile.profile!!.takeIf { it.brivaTorActive } }

        shown(R.id.brivaTor_removePerk).performClick()
        await { backend.customerProfile.profile!!.takeIf { !it.brivaTorActive } }
        // After removal the activate view appears again; the wait inside shown is itself the
        // check.
        shown(R.id.brivaTor_activate)
        // The first name is unchanged, so linking and removing the partnership did not touch the
        // name.
        assertEquals("Ada", backend.customerProfile.profile!!.firstName)
    }

    /**
     * Waits until the full name is shown, then finds the home binding from contentScroll.
     */
    private fun home(activity: CustomerActivity): ProfileHomeBinding = await {
        activity.window.decorView.takeIf { "Ada Lovelace" in it.texts() }
            ?.let { DataBindingUtil.findBinding<ProfileHomeBinding>(it.findViewById(R.id.contentScroll)) }
    }

    /**
     * The name row opens the change-name form (TextInputFormBindingImpl) with the stored name; the
     * new name typed is saved on the backend.
     */
    @Test
    fun nameChangeIsSaved() {
        val activity = openProfile()
        home(activity).firstNameInput.binding.container.performClick()
        val form = await {
            activity.findViewById<View>(R.id.firstNameInput)
                ?.let { DataBindingUtil.findBinding<TextInputFormBindingImpl>(it) }
                ?.takeIf { it.firstInput.getTrimmedText() == "Ada" }
        }
        form.firstInput.getInput().setText("Augusta")
        // Waits until the submit button is shown and enabled before clicking its inner button.
        await { form.submitButton.takeIf { it.isShown && it.isEnabled } }.binding.button.performClick()
        await { backend.customerProfile.profile!!.takeIf { it.firstName == "Augusta" } }
        // The last name stays as seeded, so only the edited field changed.
        assertEquals("Lovelace", backend.customerProfile.profile!!.lastName)
    }

    /** With the renewal on, an expired disability status opens its renewal from the accessibility settings. */
    @Test
    fun expiredDisabilityStatusOpensTheRenewal() {
        // An expiry three days before now makes the status already expired when the profile loads.
        val expired = CustomerProfile.SeverelyDisabled(Instant.now().minus(Duration.ofDays(3)), CustomerProfile.SeverelyDisabled.Eligibility.ELIGIBILITY_CUSTOMER)
        val activity = openProfile(expired)
        (activity.application as ComponentTestApp).component.configProviderProvider.get().let { it as ConfigImpl }
            .writeSlot(CustomerFlags.severelyDisabledRenewalEnabled, true, true)
        home(activity).lastNameHint.binding.container.performClick()
        val settings = await {
            activity.findViewById<View>(R.id.wheelchairAccessLabel)?.let { DataBindingUtil.findBinding<ProfileAccessibilitySettingsBinding>(it) }
                ?.takeIf { it.viewModel?.severelyDisabledState is SevereObdeNexProvider.ExpiryStatus.Expired }
        }
        settings.displayLayout.performClick()
        // Takes the nav host from the activity's top-level fragments and polls its current
        // destination until the renewal fragment is shown.
        val host = activity.supportFragmentManager.fragments.firstNotNullOf { it as? NavHostFragment }
        await { host.navController.currentDestination?.takeIf { it.id == R.id.obdeNexRenewalFragment } }
    }

    /** The accessibility row opens the accessibility settings, whose wheelchair switch is saved on the backend. */
    @Test
    fun wheelchairAccessIsSaved() {
        val activity = openProfile()
        val home = await {
            activity.window.decorView.takeIf { "Ada Lovelace" in it.texts() }
                ?.let { DataBindingUtil.findBinding<ProfileHomeBinding>(it.findViewById(R.id.contentScroll)) }
        }
        home.lastNameHint.binding.container.performClick()
        val settings = await {
            activity.findViewById<View>(R.id.wheelchairAccessLabel)
                ?.let { DataBindingUtil.findBinding<ProfileAccessibilitySettingsBinding>(it) }
                ?.takeIf { it.visualSwitch.isShown }
        }
        // The click goes to the coreSwitch view inside the switch wrapper.
        settings.visualSwitch.findViewById<View>(R.id.coreSwitch).performClick()
        await { backend.customerProfile.profile!!.takeIf { it.wheelchairAccess } }
        // The last name is kept when the wheelchair change is saved.
        assertEquals("Lovelace", backend.customerProfile.profile!!.lastName)
    }

    /** With the wheelchair switch hidden by its flag, saving another switch keeps the stored wheelchair access. */
    @Test
    fun hiddenWheelchairAccessIsKeptWhenAnotherSwitchIsSaved() {
        val activity = openProfile(wheelchairAccess = true)
        (activity.application as ComponentTestApp).component.configProviderProvider.get().let { it as ConfigImpl }
            .writeSlot(CustomerFlags.wheelchairDisabled, true, true)
        home(activity).lastNameHint.binding.container.performClick()
        val settings = await {
            activity.findViewById<View>(R.id.wheelchairAccessLabel)
                ?.let { DataBindingUtil.findBinding<ProfileAccessibilitySettingsBinding>(it) }
                ?.takeIf { it.speechSwitch.isShown }
        }
        settings.speechSwitch.findViewById<View>(R.id.coreSwitch).performClick()
        // The speech switch is saved as extendedWalkingTime on the stored profile.
        await { backend.customerProfile.profile!!.takeIf { it.extendedWalkingTime } }
        // wheelchairAccess was seeded true and is still true after the other switch is saved.
        assertTrue(backend.customerProfile.profile!!.wheelchairAccess)
    }
}
