/*
 * Runs one launch of the main activity with marketing consent set to VariantA. The backend holds
 * terms version "2" and marketing version "3", so the terms consent fragment comes first and the
 * marketing consent fragment follows. The terms are confirmed through a view button. The Compose
 * rule then finds and clicks the accept text, and the test waits on both the backend record and
 * the nav host's current fragment.
 */
package io.jallalio.neptune.feature.customer.scene.marketingconsent

import android.widget.Button
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.fragment.NavHostFragment
import app.config.ConfigImpl
import app.di.ComponentTestApp
import backend.LocalBackend
import customer.flags.CustomerFlags
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.customer.scene.consent.TermsAndConditionsConsentFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.await
import testing.launchMainActivity
import testing.waitFor

/**
 * `VariantA` of the marketing consent: after the newer terms are confirmed, the trip sheet's
 * consent prompt opens the Compose consent screen; its accept button saves the choice for every
 * channel under the latest version on the backend, and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class MarketingConsentVariantATest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Started in the property initializer, so the backend is running before launchMainActivity.
     */
    private val backend = LocalBackend().apply { start() }

    @After
    fun tearDown() = backend.close()

    @Test
    fun acceptOnTheNewScreenIsSavedAndClosesIt() {
        backend.customerConsent.latestTermsVersion = "2"
        backend.customerConsent.latestMarketingVersion = "3"
        val activity = launchMainActivity()
        val settings = (activity.application as ComponentTestApp).component.configProviderProvider.get() as ConfigImpl
        // The variant is written after launch but before the marketing consent screen is reached.
        settings.writeSlot(CustomerFlags.marketingPermissionVariant, CustomerFlags.MarketingPermissionVariant.VariantA, isSync = true)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        val terms = await { host.childFragmentManager.primaryNavigationFragment as? TermsAndConditionsConsentFragment }
        // The terms button is clicked only once enabled, so the click is not lost on a disabled
        // button.
        await { terms.view?.findViewById<Button>(R.id.button)?.takeIf { it.isEnabled } }.performClick()
        await { host.childFragmentManager.primaryNavigationFragment as? MarketingPermissionConsentFragment }
        // The fragment may be current before its Compose content exists, so the text is polled for
        // after idling.
        compose.waitForIdle()
        waitFor { runCatching { compose.onNodeWithText("Yes, send me offers").assertExists() }.isSuccess }
        compose.onNodeWithText("Yes, send me offers").performClick()

        // Waits for a record stored at version "3", the latest marketing version seeded above.
        val saved = await { backend.customerConsent.marketingPermissions?.takeIf { it.version == "3" } }
        // Every channel (email, push, text, advertisement) must be true after the accept.
        assertEquals(true, saved.email && saved.pushNotification && saved.textMessage && saved.advertisement)
        // The screen leaves on the view model's event, which its next composition takes.
        waitFor {
            compose.waitForIdle()
            host.childFragmentManager.primaryNavigationFragment !is MarketingPermissionConsentFragment
        }
        // A last idle lets pending compositions finish before tearDown closes the backend.
        compose.waitForIdle()
    }
}
