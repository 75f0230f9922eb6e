package io.jallalio.neptune.start

import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import backend.LocalBackend
import io.jallalio.neptune.App
import io.jallalio.neptune.activity.SplashActivity
import io.jallalio.protos.customer.http.v2.CustomerProfile
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.await
import testing.texts
import timber.log.Timber

/**
 * Job 1: a start whose config files can't be read (the app holds another key than the one they are
 * encrypted with) fails its force-update step, and the splash offers the retry.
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
    fun unreadableConfigShowsTheRetryDialog() {
        assertTrue("Try again" in retryDialogTexts())
    }
}

/** The texts of the retry dialog that the splash shows when it is started from the launcher. */
internal fun retryDialogTexts(): List<String> {
    val app = ApplicationProvider.getApplicationContext<App>()
    val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
    val fragment = (splash.supportFragmentManager.fragments.single() as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
    val dialog = await { fragment.childFragmentManager.findFragmentByTag("RETRY_DIALOG") as DialogFragment? }
    return texts(dialog.requireDialog().window!!.decorView).takeIf { dialog.requireDialog().isShowing }.orEmpty()
}

/**
 * Job 1: a signed-in customer whose login-flow answer maps to an error (the name step still pending,
 * which only the sign-up's own steps continue) is offered the retry at the start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SignedInApp::class)
class LoginFlowErrorRetryTest {

    companion object {
        private lateinit var backend: LocalBackend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = signedInBackend(CustomerProfile(email = "ada@example.org"))
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            Timber.uprootAll()
            backend.close()
        }
    }

    @Test
    fun loginFlowErrorShowsTheRetryDialog() {
        assertTrue("Try again" in retryDialogTexts())
    }
}
