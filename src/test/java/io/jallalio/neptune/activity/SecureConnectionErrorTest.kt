package io.jallalio.neptune.activity

import android.content.Intent
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.navigation.Destination
import app.navigation.scene.MainThreadEnforcer
import app.navigation.scene.SceneNavigatorImpl
import backend.LocalBackend
import io.jallalio.neptune.App
import io.jallalio.neptune.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import timber.log.Timber

/**
 * Job 36: the secure-connection error screen as CertificatePinningErrorHandler opens it (from the
 * application context, before it ends the process: the screen opens in a new start of the real App,
 * whose session has not started); its second action sends the user to the app's Play Store page.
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
    fun pinningErrorScreenOffersRestartAndUpdate() {
        val app = ApplicationProvider.getApplicationContext<App>()
        SceneNavigatorImpl(MainThreadEnforcer).navigate(app, Destination.SecureConnectionError)
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(SecureConnectionErrorActivity::class.java, intent).setup().get()

        assertEquals(activity.getString(R.string.secureConnectionDialog_title), activity.findViewById<TextView>(R.id.title).text)
        assertEquals(activity.getString(R.string.secureConnectionDialog_restartAppButton), activity.findViewById<Button>(R.id.button).text)

        activity.findViewById<Button>(R.id.textButton).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("market://details?id=io.jallalio.neptune", opened.dataString)
    }
}
