package io.jallalio.neptune.activity

import android.content.Intent
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.di.ComponentTestApp
import app.navigation.Destination
import app.navigation.scene.MainThreadEnforcer
import app.navigation.scene.SceneNavigatorImpl
import io.jallalio.neptune.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 36: the secure-connection error screen as CertificatePinningErrorHandler opens it; its
 * second action sends the user to the app's Play Store page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class SecureConnectionErrorTest {

    @Test
    fun pinningErrorScreenOffersRestartAndUpdate() {
        val caller = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        SceneNavigatorImpl(MainThreadEnforcer).navigate(caller, Destination.SecureConnectionError)
        val intent = shadowOf(caller).nextStartedActivity
        val activity = Robolectric.buildActivity(SecureConnectionErrorActivity::class.java, intent).setup().get()

        assertEquals(activity.getString(R.string.secureConnectionDialog_title), activity.findViewById<TextView>(R.id.title).text)
        assertEquals(activity.getString(R.string.secureConnectionDialog_restartAppButton), activity.findViewById<Button>(R.id.button).text)

        activity.findViewById<Button>(R.id.textButton).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("market://details?id=io.jallalio.neptune", opened.dataString)
    }
}
