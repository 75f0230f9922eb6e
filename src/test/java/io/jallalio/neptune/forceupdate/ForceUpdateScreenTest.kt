/*
 * Opens the force-update screen the way the app's scene navigator does and checks its title
 * against the minimum SDK level that LocalBackend's version config reports. openForceUpdate starts
 * a plain host activity, lets SceneNavigatorImpl navigate to Destination.ForceUpdate and builds
 * the screen from the intent that navigation fired. titleAfterCheck then pumps the main looper
 * until the screen has filled its title, so each test asserts on the title the check produced.
 */
package io.jallalio.neptune.forceupdate

import app.di.ComponentTestApp
import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.navigation.Destination
import app.navigation.scene.MainThreadEnforcer
import app.navigation.scene.SceneNavigatorImpl
import backend.LocalBackend
import io.jallalio.neptune.R
import android.widget.Button
import io.jallalio.neptune.shared.force.update.scene.ForceUpdateRequiredActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The force-update screen as ForceUpdateController opens it; a device below the minimum
 * Android version of the version config is told that no update is possible.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class ForceUpdateScreenTest {

    private val backend = LocalBackend().apply { start() }

    @After
    fun tearDown() = backend.close()

    private fun openForceUpdate(): ForceUpdateRequiredActivity {
        // Robolectric records started activities instead of launching them, so the intent is taken
        // from the caller's shadow and the target is built from it by hand.
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        SceneNavigatorImpl(MainThreadEnforcer).navigate(caller, Destination.ForceUpdate)
        val intent = shadowOf(caller).nextStartedActivity
        return Robolectric.buildActivity(ForceUpdateRequiredActivity::class.java, intent).setup().get()
    }

    /**
     * Polls up to 1200 times, 50 ms apart (about a minute), idling the main looper each time so
     * posted results land; if the title is still empty then, it returns the empty text and the
     * assertion fails on it.
     */
    private fun ForceUpdateRequiredActivity.titleAfterCheck(): CharSequence {
        val title = findViewById<TextView>(R.id.title)
        repeat(1200) {
            ShadowLooper.idleMainLooper()
            if (title.text.isNotEmpty()) return title.text
            Thread.sleep(50)
        }
        return title.text
    }

    @Test
    fun unsupportedAndroidVersionCannotUpdate() {
        // 99 is above any Android API level, so the device's version is below the configured
        // minimum.
        backend.config.minSdkVersion = 99
        val activity = openForceUpdate()

        assertEquals(activity.getString(R.string.forceUpdate_noSdkSupport_title_android), activity.titleAfterCheck())
    }

    @Test
    fun supportedVersionIsSentToThePlayStore() {
        // A minimum the test device meets, so the screen offers the update.
        backend.config.minSdkVersion = 26
        val activity = openForceUpdate()
        assertEquals(activity.getString(R.string.updateRequiredDialog_title), activity.titleAfterCheck())

        activity.findViewById<Button>(R.id.button).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("market://details?id=io.jallalio.neptune", opened.dataString)
    }
}
