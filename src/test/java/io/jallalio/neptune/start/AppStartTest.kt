package io.jallalio.neptune.start

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import io.jallalio.neptune.App
import io.jallalio.neptune.scene.SplashFragment
import java.io.File
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.writePng
import timber.log.Timber

/**
 * The app starts from its launcher activity with the real App (its injection root and
 * onCreate) against the local backend, and reaches its first screen. Prints the visible texts of
 * that screen and writes a PNG of it to target/app-start.png (README, "Start the app").
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    companion object {
        private val backend = LocalBackend()

        // Before the App is created, so its clients and config settings point at the backend.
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

    @Test
    fun launcherActivityReachesTheSplashScreenAndOpensTheNextScene() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Class.forName(app.packageManager.resolveActivity(launch, 0)!!.activityInfo.name)
        val activity = Robolectric.buildActivity(launcher.asSubclass(Activity::class.java), launch).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        val host = (activity as FragmentActivity).supportFragmentManager.fragments.single() as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is SplashFragment)
        // The start made the trip notification's channel.
        assertTrue(app.getSystemService(NotificationManager::class.java).notificationChannels.any { it.id == "quavoMexNotificationChannelId" })
        show(activity, "app-start-splash.png")

        // The splash hands over to the scene the auth state leads to: on a fresh install, with no
        // user signed in, the authentication scene.
        var next: Intent? = null
        val deadline = System.currentTimeMillis() + 60_000
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            if (next == null) Thread.sleep(20)
        }
        val scene = Class.forName(app.packageManager.resolveActivity(next!!, 0)!!.activityInfo.name)
        assertEquals("io.jallalio.neptune.feature.authentication.scene.AuthenticationActivity", scene.name)
        val nextActivity = Robolectric.buildActivity(scene.asSubclass(Activity::class.java), next).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        show(nextActivity, "app-start.png")
    }

    /** The screen the start reached: its visible texts on stdout and a PNG. */
    private fun show(activity: Activity, png: String) {
        val root = activity.window.decorView
        println("Screen ${activity.javaClass.name}: " + texts(root).joinToString(" | ").ifEmpty { "(no text)" })
        activity.writePng(png)
        println("Screenshot ${File("target/$png").absolutePath}")
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
