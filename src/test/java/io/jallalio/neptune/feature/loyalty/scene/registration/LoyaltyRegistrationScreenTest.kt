package io.jallalio.neptune.feature.loyalty.scene.registration

import android.view.View
import android.widget.Button
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.fragment.NavHostFragment
import app.config.ConfigImpl
import app.di.ComponentTestApp
import io.jallalio.neptune.feature.loyalty.config.LoyaltyConfigOptions
import backend.LocalBackend
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.customer.scene.consent.LegacyMarketingPermissionsConsentFragment
import io.jallalio.neptune.feature.loyalty.scene.LoyaltyActivity
import io.jallalio.neptune.feature.loyalty.scene.overview.LoyaltyOverviewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.await
import testing.launchMainActivity
import testing.waitFor

/**
 * `VariantA` of the loyalty registration: a customer who has not signed up is sent from the
 * overview to the Compose registration; joining signs up on the backend, opts the customer in to
 * marketing under the latest version and opens the overview. The latest version is raised before
 * the start, as the app reads the versions once and keeps them for five minutes: the sheet's consent
 * prompt asks first, and the customer declines it there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class LoyaltyRegistrationScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = LocalBackend().apply { start() }

    @After
    fun tearDown() = backend.close()

    @Test
    fun joiningOnTheComposeRegistrationSignsUp() {
        backend.customerConsent.latestMarketingVersion = "7"
        val main = launchMainActivity()
        val mainHost = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val prompt = await { mainHost.childFragmentManager.primaryNavigationFragment as? LegacyMarketingPermissionsConsentFragment }
        await { prompt.view?.findViewById<Button>(R.id.textButton)?.takeIf { it.isEnabled } }.performClick()
        waitFor { mainHost.childFragmentManager.primaryNavigationFragment !is LegacyMarketingPermissionsConsentFragment }
        val settings = (main.application as ComponentTestApp).component.configProviderProvider.get() as ConfigImpl
        settings.writeSlot(LoyaltyConfigOptions.LOYALTY_REGISTRATION_VARIANT, LoyaltyConfigOptions.ExperimentVariant.VariantA, true)
        main.findViewById<View>(R.id.loyalty).performClick()
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(LoyaltyActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()

        waitFor { host.childFragmentManager.primaryNavigationFragment is LoyaltyRegistrationFragment }
        compose.waitForIdle()
        waitFor { runCatching { compose.onNodeWithText("Join now").assertExists() }.isSuccess }
        compose.onNodeWithText("Join now").performClick()

        waitFor { backend.loyalty.signedUp }
        waitFor {
            compose.waitForIdle()
            host.childFragmentManager.primaryNavigationFragment is LoyaltyOverviewFragment
        }
        val permissions = backend.customerConsent.marketingPermissions!!
        assertEquals("7", permissions.version)
        assertTrue(permissions.email && permissions.pushNotification && permissions.textMessage && permissions.advertisement)
        compose.waitForIdle()
    }
}
