/*
 * Switches a configuration flag on through ConfigImpl before launching the main activity, so the
 * side menu's referral entry is visible, then clicks it and checks the navigation destination and
 * a Compose text node. An empty Compose rule is used because the test launches the activity
 * itself. tearDown finishes that activity and waits for Compose to go idle before it closes the
 * backend.
 */
package io.jallalio.neptune.feature.referral.program.ui.overview

import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.config.ConfigImpl
import app.di.ComponentTestApp
import app.referral.NavigationEntryFlag
import backend.LocalBackend
import io.jallalio.neptune.R
import io.jallalio.neptune.scene.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.launchMainActivity
import testing.waitFor

/**
 * With the referral programme switched on, the side menu's referral entry opens the
 * programme overview, which shows its only state, Loading.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class ReferralProgramOverviewTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val backend = LocalBackend().apply { start() }
    /**
     * Kept so tearDown can finish it; it stays null if the launch never happened.
     */
    private var activity: MainActivity? = null

    @After
    fun tearDown() {
        // The activity is finished before waitForIdle, so Compose settles the activity's teardown
        // before the backend closes.
        activity?.finish()
        compose.waitForIdle()
        backend.close()
    }

    @Test
    fun sideMenuEntryOpensTheOverview() {
        val component = ApplicationProvider.getApplicationContext<ComponentTestApp>().component
        (component.configProviderProvider.get() as ConfigImpl).writeSlot(NavigationEntryFlag, true, true)
        val activity = launchMainActivity().also { activity = it }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        // The referral entry carries the settingsItem id.
        val entry = activity.findViewById<View>(R.id.settingsItem)
        // The entry must be visible before it is clicked, with the flag switched on.
        assertEquals(View.VISIBLE, entry.visibility)
        entry.performClick()
        waitFor { host.navController.currentDestination?.id == R.id.referralProgramOverviewFragment }
        // Matches the exact text "ViewState: Loading" shown by the overview.
        compose.onNodeWithText("ViewState: Loading").assertExists()
    }
}
