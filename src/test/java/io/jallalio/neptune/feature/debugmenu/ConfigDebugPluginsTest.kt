package io.jallalio.neptune.feature.debugmenu

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import backend.LocalBackend
import configkeys.PrebookingConfig
import io.jallalio.neptune.App
import io.jallalio.neptune.feature.debugmenu.scene.DebugActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 37 over P04's config keys: the prebooking and Google Pay plugins' switches write the settings that
 * the app reads through its config store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ConfigDebugPluginsTest {

    companion object {
        private val backend = LocalBackend()

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend.start()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.close()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun prebookingPluginsSwitchWritesItsSetting() {
        val debug = Robolectric.buildActivity(DebugActivity::class.java).setup()
        try {
            val component = (debug.get().application as App).generatedComponent() as app.di.SingletonComponentImpl
            val store = component.configProviderProvider.get() as app.state.SlotStore
            val before = store.read(PrebookingConfig.NewPrebookingInfoChannelEnabled)
            compose.waitUntil(60_000) { runCatching { compose.onNodeWithText("Debug menu").assertExists() }.isSuccess }
            compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Prebooking"))
            compose.onNodeWithText("Prebooking").performClick()
            compose.waitUntil(60_000) {
                runCatching { compose.onNodeWithText("New prebooking info channel enabled").assertExists() }.isSuccess
            }
            compose.onNode(isToggleable()).performClick()
            compose.waitUntil(60_000) { store.read(PrebookingConfig.NewPrebookingInfoChannelEnabled) != before }
        } finally {
            debug.pause().stop().destroy()
        }
    }

    @Test
    fun googlePayPluginsSwitchTurnsGooglePayOff() {
        val debug = Robolectric.buildActivity(DebugActivity::class.java).setup()
        try {
            val component = (debug.get().application as App).generatedComponent() as app.di.SingletonComponentImpl
            val store = component.configProviderProvider.get() as app.state.SlotStore
            compose.waitUntil(60_000) { runCatching { compose.onNodeWithText("Debug menu").assertExists() }.isSuccess }
            compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Google Pay"))
            compose.onNodeWithText("Google Pay").performClick()
            compose.waitUntil(60_000) { runCatching { compose.onNodeWithText("Mimic not ready to pay").assertExists() }.isSuccess }
            compose.onNode(isToggleable()).performClick()
            compose.waitUntil(60_000) { store.read(googlepayconfig.GooglePayConfig.googlePayDisabled) }
        } finally {
            debug.pause().stop().destroy()
        }
    }
}
