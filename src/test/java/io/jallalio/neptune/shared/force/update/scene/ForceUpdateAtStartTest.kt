package io.jallalio.neptune.shared.force.update.scene

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import io.jallalio.neptune.App
import io.jallalio.neptune.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import timber.log.Timber

/**
 * From the app's start: with the real App against a backend whose version config requires a
 * newer version, the launcher activity is replaced by the force-update screen, which asks for the
 * update and stays (it does not open itself again when it resumes).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ForceUpdateAtStartTest {

    companion object {
        private val backend = LocalBackend()

        // Before the App is created, so its clients point at the backend.
        @BeforeClass @JvmStatic
        fun startBackend() {
            backend.config.requiredMinimumVersionCode = Int.MAX_VALUE
            backend.start()
        }

        // The App's Timber trees go with it: a later test's logs must not reach its remote logger.
        @AfterClass @JvmStatic
        fun stopBackend() {
            Timber.uprootAll()
            backend.close()
        }
    }

    private fun nextStarted(app: App, from: Activity): Intent? {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            (shadowOf(from).nextStartedActivity ?: shadowOf(app).nextStartedActivity)?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun requiredUpdateReplacesTheStartWithTheForceUpdateScreen() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Class.forName(app.packageManager.resolveActivity(launch, 0)!!.activityInfo.name)
        val start = Robolectric.buildActivity(launcher.asSubclass(Activity::class.java), launch).setup()
        val splash = start.get()

        val next = nextStarted(app, splash)!!
        // The new task (NEW_TASK | CLEAR_TASK) replaces the launcher activity.
        start.pause().stop()
        assertEquals(ForceUpdateRequiredActivity::class.java.name, app.packageManager.resolveActivity(next, 0)!!.activityInfo.name)
        val screen = Robolectric.buildActivity(ForceUpdateRequiredActivity::class.java, next).setup().get()
        val title = screen.findViewById<TextView>(R.id.title)
        val deadline = System.currentTimeMillis() + 60_000
        while (title.text.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(app.getString(R.string.updateRequiredDialog_title), title.text)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(screen).nextStartedActivity ?: shadowOf(app).nextStartedActivity)
    }
}
