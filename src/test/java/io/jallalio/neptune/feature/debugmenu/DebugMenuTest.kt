/*
 * Drives the debug menu under the real App, with one LocalBackend shared by every test in the
 * class. Most tests build DebugActivity directly and wait up to 60 s for "Debug menu". They scroll
 * the menu's scrollable node to a plugin row and click it, then either check a text of the opened
 * screen or read a flag back from the app's SlotStore after touching a switch, chip or stepper.
 * Each such test destroys its activity in finally, so a failed test leaves no activity behind. The
 * first test instead reaches the menu from the welcome screen's logo, and checks which activity
 * the fired intent resolves to.
 */
package io.jallalio.neptune.feature.debugmenu

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.fragment.app.FragmentActivity
import app.navigation.Destination
import app.navigation.scene.MainThreadEnforcer
import app.navigation.scene.SceneNavigatorImpl
import app.servicearea2.ServiceAreaFlags
import app.servicearea2.ServiceAreasState
import backend.LocalBackend
import io.jallalio.neptune.App
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.authentication.scene.AuthenticationActivity
import io.jallalio.neptune.feature.debugmenu.scene.DebugActivity
import io.jallalio.neptune.shared.debug.devtools.ui.devtools.DevToolsDebugRoute
import io.jallalio.neptune.shared.debug.devtools.ui.remoteconfig.RemoteConfigInspectorScreen
import io.jallalio.neptune.shared.driver.tipping.debug.ui.DriverTippingDebugRoute
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import timber.log.Timber

/**
 * In a non-production build the welcome screen's logo opens the debug menu, which lists the
 * plugins the app registered at its start; a plugin row opens that plugin's scene.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class DebugMenuTest {

    companion object {
        /**
         * Kept in the companion so BeforeClass starts it once and AfterClass closes it after all
         * tests.
         */
        private val backend = LocalBackend()

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend.start()
        }

        // The App's Timber trees go with it: a later test's logs must not reach its remote logger.
        @AfterClass @JvmStatic
        fun stopBackend() {
            Timber.uprootAll()
            backend.close()
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun welcomeLogoOpensTheDebugMenuAndItsPlugins() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Navigating from a throwaway caller fires the welcome intent, which is read back to build
        // AuthenticationActivity.
        SceneNavigatorImpl(MainThreadEnforcer).navigate(
            caller, Destination.Authentication(Destination.Authentication.AuthenticationStep.Welcome),
        )
        val welcome = Robolectric.buildActivity(AuthenticationActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().get()
        welcome.findViewById<android.view.View>(R.id.moiaLogo).performClick()

        val next = shadowOf(welcome).nextStartedActivity
        // Resolving through the package manager checks that the logo's intent targets
        // DebugActivity, whatever form the intent has.
        assertEquals(DebugActivity::class.java.name, welcome.packageManager.resolveActivity(next, 0)!!.activityInfo.name)
        Robolectric.buildActivity(DebugActivity::class.java, next).setup()

        // runCatching turns a failed assertExists into false, so waitUntil keeps polling until the
        // text appears or 60 s pass.
        compose.waitUntil(60_000) { runCatching { compose.onNodeWithText("Debug menu").assertExists() }.isSuccess }
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("App version"))
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Braro Ra"))
        // This row's screen is recognised by a substring of its text.
        compose.onNodeWithText("Braro Ra").performClick()
        compose.waitUntil(60_000) { runCatching { compose.onNodeWithText("Reserved for future use", substring = true).assertExists() }.isSuccess }
        compose.waitForIdle()
    }

    @Test
    fun moreInfoShowsTheInstallationsIds() {
        // Built without an intent, unlike the first test.
        val debug = Robolectric.buildActivity(DebugActivity::class.java).setup()
        try {
            compose.waitUntil(60_000) { runCatching { compose.onNodeWithText("Debug menu").assertExists() }.isSuccess }
            compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("More info"))
            compose.onNodeWithText("More info").performClick()
            compose.waitUntil(60_000) { runCatching { compose.onNodeWithText("Installation id").assertExists() }.isSuccess }
            // The cast to SingletonComponentImpl gives access to the installation id; scrolling to
            // a node with that text fails if the screen does not show it.
            val installationId = ((debug.get().application as App).generatedComponent() as app.di.SingletonComponentImpl).installationId().value
            compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(installationId))
        } finally {
            debug.pause().stop().destroy()
        }
    }

    /** Further registered plugins open their screens from their menu rows (row text to a text of the screen). */
    @Test
    fun laterRegisteredPluginsOpenTheirScreens() {
        // Each pair holds a row text and a text its screen shows. Every pair gets a fresh
        // DebugActivity, destroyed in finally, so each row is found from a newly opened menu.
        for ((row, screenText) in listOf(
            "Map" to "Renderer latest enabled",
            "ZNM" to "Prebooking cancel upcoming prebooking",
            "CEV" to "Verification reminder touch points enabled",
            "Belte Rix" to "Force autonomous trip",
            "Jalre Vik" to "Show unavailable missions",
            "Service Area" to "Inactive service areas enabled",
            "Design" to "Seasonal theming",
            "Fenne Rio" to "Initiate payment force error",
        )) {
            val debug = Robolectric.buildActivity(DebugActivity::class.java).setup()
            try {
                compose.waitUntil(60_000) { runCatching { compose.onNodeWithText("Debug menu").assertExists() }.isSuccess }
                compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(row))
                compose.onNodeWithText(row).performClick()
                compose.waitUntil(60_000) { runCatching { compose.onNodeWithText(screenText).assertExists() }.isSuccess }
                compose.waitForIdle()
            } finally {
                debug.pause().stop().destroy()
            }
        }
    }

    /** The dev tools, remote config inspector and driver tipping screens take their view models from the activity's default factory. */
    @Test
    fun devToolsRemoteConfigInspectorAndDriverTippingScreensOpenWithTheirDefaultModels() {
        val debug = Robolectric.buildActivity(DebugActivity::class.java).setup()
        try {
            // The navigation callbacks are empty lambdas, since only the composed texts are
            // checked.
            debug.get().setContent { Column { DevToolsDebugRoute(onNavigateToRemoteConfigInspector = {}, onNavigateUp = {}); DriverTippingDebugRoute(onNavigateUp = {}); RemoteConfigInspectorScreen() } }
            compose.waitUntil(60_000) { runCatching { compose.onNodeWithText("Remote config inspector").assertExists() }.isSuccess }
            compose.onNodeWithText("Reserved for future use", substring = true).assertExists()
            compose.onNodeWithText("Open remote config inspector", substring = true).assertExists()
        } finally {
            debug.pause().stop().destroy()
        }
    }

    /**
     * The payment transactions plugin: its delay flag's range is 0..Long.MAX_VALUE, which the screen
     * narrows to an Int range; the screen opens and its stepper's plus writes one second.
     */
    @Test
    fun paymentTransactionsPluginsStepperWritesTheApiDelay() {
        val debug = Robolectric.buildActivity(DebugActivity::class.java).setup()
        try {
            val component = (debug.get().application as App).generatedComponent() as app.di.SingletonComponentImpl
            val store = component.configProviderProvider.get() as app.state.SlotStore
            compose.waitUntil(60_000) { runCatching { compose.onNodeWithText("Debug menu").assertExists() }.isSuccess }
            compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Payment Transactions"))
            compose.onNodeWithText("Payment Transactions").performClick()
            compose.waitUntil(60_000) { runCatching { compose.onNodeWithText("Authorize payment force error").assertExists() }.isSuccess }
            // The plus is found as an enabled clickable node with a sibling showing "0", the
            // current delay; the unmerged tree exposes the button's own node.
            compose.onNode(hasClickAction() and isEnabled() and hasAnySibling(hasText("0")), useUnmergedTree = true).performClick()
            // One step from 0 must store 1L as the delay in seconds.
            compose.waitUntil(60_000) { store.read(payment.settings.PaymentFlags.apiDelayInSeconds) == 1L }
            compose.waitForIdle()
        } finally {
            debug.pause().stop().destroy()
        }
    }

    /** A plugin's first switch, under [label], writes the setting that the app reads through its config store. */
    private fun switchWritesItsSetting(plugin: String, label: String, setting: (app.state.SlotStore) -> Any?) {
        val debug = Robolectric.buildActivity(DebugActivity::class.java).setup()
        try {
            val component = (debug.get().application as App).generatedComponent() as app.di.SingletonComponentImpl
            val store = component.configProviderProvider.get() as app.state.SlotStore
            val before = setting(store)
            compose.waitUntil(60_000) { runCatching { compose.onNodeWithText("Debug menu").assertExists() }.isSuccess }
            compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(plugin))
            compose.onNodeWithText(plugin).performClick()
            compose.waitUntil(60_000) { runCatching { compose.onNodeWithText(label).assertExists() }.isSuccess }
            compose.onAllNodes(isToggleable())[0].performClick()
            // Any? with != lets one helper compare settings of any type.
            compose.waitUntil(60_000) { setting(store) != before }
            compose.waitForIdle()
        } finally {
            debug.pause().stop().destroy()
        }
    }

    @Test
    fun marketingPluginsSwitchWritesItsSetting() =
        switchWritesItsSetting("Marketing", "Zenvoto enabled") { it.read(app.marketing2.MarketingSettings.zenvotoEnabled) }

    @Test
    fun networkPluginsSwitchForcesACertificatePinningFailure() =
        switchWritesItsSetting("Network", "Certificate pinning failure force once enabled") { it.read(app.debug.config.DebugFlags.certificatePinningFailureForceOnce) }

    /** Config keys: the prebooking and Google Pay plugins' switches write the settings the app reads. */
    @Test
    fun prebookingPluginsSwitchWritesItsSetting() =
        switchWritesItsSetting("Prebooking", "New prebooking info channel enabled") { it.read(configkeys.PrebookingConfig.NewPrebookingInfoChannelEnabled) }

    @Test
    fun googlePayPluginsSwitchTurnsGooglePayOff() =
        switchWritesItsSetting("Google Pay", "Mimic not ready to pay") { it.read(googlepayconfig.GooglePayConfig.googlePayDisabled) }

    /** The feedback plugin's first "Yes" chip turns on the in-app review setting that the feedback screens read. */
    @Test
    fun feedbackPluginsChipTurnsInAppReviewOn() {
        val debug = Robolectric.buildActivity(DebugActivity::class.java).setup()
        try {
            val component = (debug.get().application as App).generatedComponent() as app.di.SingletonComponentImpl
            val store = component.configProviderProvider.get() as app.state.SlotStore
            compose.waitUntil(60_000) { runCatching { compose.onNodeWithText("Debug menu").assertExists() }.isSuccess }
            compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Telvo Zo"))
            compose.onNodeWithText("Telvo Zo").performClick()
            compose.waitUntil(60_000) { runCatching { compose.onNodeWithText("In app review enabled").assertExists() }.isSuccess }
            // Several chips read "Yes"; the first one in the tree is clicked.
            compose.onAllNodesWithText("Yes")[0].performClick()
            compose.waitUntil(60_000) { store.read(app.feedback.FeedbackFlags.inAppReviewEnabled) }
            compose.waitForIdle()
        } finally {
            debug.pause().stop().destroy()
        }
    }

    /** The service-area plugin: turning "Ignore cache" on drops a forced service-areas state. */
    @Test
    fun serviceAreaPluginsIgnoreCacheDropsTheForcedState() {
        val debug = Robolectric.buildActivity(DebugActivity::class.java).setup()
        try {
            val component = (debug.get().application as App).generatedComponent() as app.di.SingletonComponentImpl
            val store = component.configProviderProvider.get() as app.state.SlotStore
            // The forced Error state is stored before the menu opens, so the plugin starts with a
            // state to drop.
            store.put(ServiceAreaFlags.forcedGetServiceAreasStateFlag, ServiceAreasState.Error)
            compose.waitUntil(60_000) { runCatching { compose.onNodeWithText("Debug menu").assertExists() }.isSuccess }
            compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Service Area"))
            compose.onNodeWithText("Service Area").performClick()
            compose.waitUntil(60_000) { runCatching { compose.onNodeWithText("Inactive service areas enabled").assertExists() }.isSuccess }
            compose.onAllNodes(isToggleable())[0].performClick()
            compose.waitUntil(60_000) { store.read(ServiceAreaFlags.ignoreCacheFlag) }
            // After "Ignore cache" is on, the forced state reads back as None.
            assertEquals(ServiceAreasState.None, store.read(ServiceAreaFlags.forcedGetServiceAreasStateFlag))
            compose.waitForIdle()
        } finally {
            debug.pause().stop().destroy()
        }
    }

    /** The design plugin's nested graph: its emo dialogs demo opens from the design scene and shows the demo popup. */
    @Test
    fun designPluginsEmoDemoShowsItsPopup() {
        val debug = Robolectric.buildActivity(DebugActivity::class.java).setup()
        try {
            compose.waitUntil(60_000) { runCatching { compose.onNodeWithText("Debug menu").assertExists() }.isSuccess }
            compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Design"))
            compose.onNodeWithText("Design").performClick()
            compose.waitUntil(60_000) { runCatching { compose.onNodeWithText("Show emo dialogs demo").assertExists() }.isSuccess }
            compose.onNodeWithText("Show emo dialogs demo").performClick()
            compose.waitUntil(60_000) { runCatching { compose.onNodeWithText("Show popup").assertExists() }.isSuccess }
            // Scrolled into view before the click, since the button may lie outside the visible
            // area.
            compose.onNodeWithText("Show popup").performScrollTo().performClick()
            // The popup is detected as a fragment tagged EMO_POPUP in the activity's fragment
            // manager.
            compose.waitUntil(60_000) { debug.get().supportFragmentManager.findFragmentByTag("EMO_POPUP") != null }
            compose.waitForIdle()
        } finally {
            debug.pause().stop().destroy()
        }
    }

    /** The NFC plugin: its "force success" switch makes the NFC authentication its button starts answer success. */
    @Test
    fun nfcPluginsForcedSuccessAnswersTheSentCommand() {
        val debug = Robolectric.buildActivity(DebugActivity::class.java).setup()
        try {
            val component = (debug.get().application as App).generatedComponent() as app.di.SingletonComponentImpl
            val store = component.configProviderProvider.get() as app.state.SlotStore
            compose.waitUntil(60_000) { runCatching { compose.onNodeWithText("Debug menu").assertExists() }.isSuccess }
            compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Mila Vio"))
            compose.onNodeWithText("Mila Vio").performClick()
            compose.waitUntil(60_000) { runCatching { compose.onNodeWithText("Nfc response force success").assertExists() }.isSuccess }
            // The third toggleable node is clicked; the wait on simulateSuccess confirms it was
            // the force-success switch.
            compose.onAllNodes(isToggleable())[2].performClick()
            compose.waitUntil(60_000) { store.read(app.nfc.debug.MilaVioKeys.simulateSuccess) }
            compose.onNodeWithText("Send").performScrollTo().performClick()
            // "Success" appears once the command started by Send is answered.
            compose.waitUntil(60_000) { runCatching { compose.onNodeWithText("Success").assertExists() }.isSuccess }
            compose.waitForIdle()
        } finally {
            debug.pause().stop().destroy()
        }
    }
}
