/*
 * Walks the consent prompts in the main navigation host with newer versions on the backend. The
 * backend reports terms version "2" and marketing version "3". The test waits for the terms
 * fragment to become the primary navigation fragment, accepts it, and waits until the backend
 * stores that version. It then repeats this for marketing permissions. Finally it checks that all
 * four channels are granted and that navigation moves past the marketing prompt.
 */
package io.jallalio.neptune.feature.trip.flow.customer.consents.scene.customerconsents

import android.widget.Button
import androidx.navigation.fragment.NavHostFragment
import app.di.ComponentTestApp
import backend.LocalBackend
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.customer.scene.consent.LegacyMarketingPermissionsConsentFragment
import io.jallalio.neptune.feature.customer.scene.consent.TermsAndConditionsConsentFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.await
import testing.launchMainActivity
import testing.waitFor

/**
 * The trip sheet's consent prompt (CustomerConsentsFragment, which the sheet on the main
 * screen hosts) asks for newer terms, which are confirmed on the backend, and then for the
 * marketing permissions, which are saved for every channel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class ConsentPromptTest {
    /**
     * Started at construction, before the activity launches.
     */
    private val backend = LocalBackend().apply { start() }

    @After
    fun tearDown() = backend.close()

    @Test
    fun newerTermsAndMarketingArePromptedAndSaved() {
        // The test expects these version strings to be prompted and stored again.
        backend.customerConsent.latestTermsVersion = "2"
        backend.customerConsent.latestMarketingVersion = "3"
        val activity = launchMainActivity()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        // Each prompt is awaited as the primary navigation fragment, because it appears only after
        // navigation.
        val terms = await { host.childFragmentManager.primaryNavigationFragment as? TermsAndConditionsConsentFragment }
        // The button is clicked only once it is enabled.
        await { terms.view?.findViewById<Button>(R.id.button)?.takeIf { it.isEnabled } }.performClick()
        // Waits for the backend's stored terms to carry version "2", not just any stored value.
        await { backend.customerConsent.termsAndConditions?.takeIf { it.version == "2" } }

        val marketing = await { host.childFragmentManager.primaryNavigationFragment as? LegacyMarketingPermissionsConsentFragment }
        await { marketing.view?.findViewById<Button>(R.id.button)?.takeIf { it.isEnabled } }.performClick()
        val saved = await { backend.customerConsent.marketingPermissions?.takeIf { it.version == "3" } }
        // The four channels are combined into a single boolean, so a failure does not show which
        // channel was false.
        assertEquals(true, saved.email && saved.pushNotification && saved.textMessage && saved.advertisement)
        // Leaving the marketing prompt shows the flow finished after the last consent.
        waitFor { host.childFragmentManager.primaryNavigationFragment !is LegacyMarketingPermissionsConsentFragment }
    }
}
