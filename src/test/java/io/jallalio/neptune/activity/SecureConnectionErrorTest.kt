package io.jallalio.neptune.activity

import android.content.Intent
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import backend.LocalBackend
import io.jallalio.neptune.App
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.debug.network.ui.NetworkDebugViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.ExitTrap
import testing.await
import testing.viewModel
import timber.log.Timber

/**
 * With the network debug screen's flag that forces a pinning failure, the app's next request fails
 * in its pinning interceptor; the connection lifecycle's retry signal reaches
 * CertificatePinningErrorHandler, which opens the secure-connection error screen and ends the
 * process (trapped here, so the test's JVM goes on). The screen's second action sends the user to
 * the app's Play Store page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SecureConnectionErrorTest {

    companion object {
        private val backend = LocalBackend()

        // Before the App is created, so its clients point at the backend.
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
    fun pinningFailureOpensTheErrorScreenAndEndsTheProcess() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val component = app.generatedComponent() as SingletonComponentImpl
        val networkDebug = component.viewModel<NetworkDebugViewModel>()
        networkDebug.onCertificatePinningFailureForceOnceChange(true)
        val trap = ExitTrap()
        System.setSecurityManager(trap)
        val status = try {
            component.serviceAreaCacheProvider.get().refresh()
            await { trap.status }
        } finally {
            networkDebug.onCertificatePinningFailureForceOnceChange(false)
            System.setSecurityManager(null)
        }
        assertEquals(0, status)

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SecureConnectionErrorActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        val activity = Robolectric.buildActivity(SecureConnectionErrorActivity::class.java, intent).setup().get()
        assertEquals(activity.getString(R.string.secureConnectionDialog_title), activity.findViewById<TextView>(R.id.title).text)
        assertEquals(activity.getString(R.string.secureConnectionDialog_restartAppButton), activity.findViewById<Button>(R.id.button).text)

        activity.findViewById<Button>(R.id.textButton).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("market://details?id=io.jallalio.neptune", opened.dataString)
    }
}
