package io.jallalio.neptune.feature.debugmenu

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.fragment.app.FragmentActivity
import app.di.ComponentTestApp
import app.navigation.Destination
import app.navigation.scene.MainThreadEnforcer
import app.navigation.scene.SceneNavigatorImpl
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.authentication.scene.AuthenticationActivity
import io.jallalio.neptune.feature.debugmenu.scene.DebugActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.waitFor

/** Job 37: the welcome screen's logo opens the debug menu (a non-production build). */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class DebugMenuTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun welcomeLogoOpensTheDebugMenu() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        SceneNavigatorImpl(MainThreadEnforcer).navigate(
            caller, Destination.Authentication(Destination.Authentication.AuthenticationStep.Welcome),
        )
        val welcome = Robolectric.buildActivity(AuthenticationActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().get()
        welcome.findViewById<android.view.View>(R.id.moiaLogo).performClick()

        val next = shadowOf(welcome).nextStartedActivity
        val scene = welcome.packageManager.resolveActivity(next, 0)!!.activityInfo.name
        assertEquals(DebugActivity::class.java.name, scene)
        Robolectric.buildActivity(DebugActivity::class.java, next).setup()

        compose.waitUntil(60_000) { runCatching { compose.onNodeWithText("Debug menu").assertExists() }.isSuccess }
        compose.onNodeWithText("App version").assertExists()
    }
}
