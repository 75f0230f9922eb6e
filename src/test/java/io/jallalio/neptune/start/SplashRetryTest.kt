package io.jallalio.neptune.start

import android.content.Intent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import io.jallalio.neptune.App
import io.jallalio.neptune.R
import io.jallalio.neptune.activity.SplashActivity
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
import testing.ExitTrap
import testing.await
import testing.innerButton
import testing.texts
import timber.log.Timber

/**
 * A start whose config files can't be read (the app holds another key than the one they are
 * encrypted with) fails its force-update step, and the splash offers the retry. "Try again" restarts
 * the app as the secure-connection error screen does: the launcher in a fresh task, then the process
 * ends (trapped here), and the new process runs the start again (with readable files: AppStartTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SplashRetryTest {

    companion object {
        private val backend = LocalBackend()

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend.start()
            System.setProperty("neptune.config.key", "00".repeat(16))
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            Timber.uprootAll()
            backend.close()
        }
    }

    @Test
    fun unreadableConfigShowsTheRetryDialogWhoseRetryRestartsTheApp() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        val fragment = (splash.supportFragmentManager.fragments.single() as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        val dialog = await { (fragment.childFragmentManager.findFragmentByTag("RETRY_DIALOG") as DialogFragment?)?.dialog?.takeIf { it.isShowing } }
        assertTrue("Try again" in texts(dialog.window!!.decorView))

        val trap = ExitTrap()
        System.setSecurityManager(trap)
        try {
            runCatching { dialog.findViewById<View>(R.id.positiveButtonContainer).innerButton()!!.performClick() }
        } finally {
            System.setSecurityManager(null)
        }
        assertEquals(0, trap.status)
        val restart = shadowOf(splash).nextStartedActivity
        assertEquals(launch.component, restart.component)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
    }
}
