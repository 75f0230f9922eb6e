package logging

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import app.logging.CrashlyticsConfig
import app.preferences.NamespacedPreferences
import appcore.CoreApp
import backend.LocalBackend
import crashreport.CrashReporter
import io.jallalio.neptune.App
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import timber.log.Timber

/** The App on a device where crash reporting was turned off (the setting's local value) before the start. */
class CrashReportingOffApp : App() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        NamespacedPreferences(this, null).run {
            putBoolean(CrashlyticsConfig.crashlyticsEnabled.mode.value, true, commit = true)
            putBoolean(CrashlyticsConfig.crashlyticsEnabled.prefKey, false, commit = true)
        }
    }
}

/**
 * Crash reports, from the App's start: an error logged with a throwable reaches the crash
 * reporter (its stand-in) through the planted CrashlyticsTree, with its message, the exception and
 * whether the device has a network; with crash reporting off nothing does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CrashReportingTest {

    companion object {
        private val backend = LocalBackend()

        // Trees planted by the apps of earlier tests outlive them in this sandbox.
        @BeforeClass @JvmStatic
        fun startBackend() {
            Timber.uprootAll()
            backend.start()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.close()
    }

    @After
    fun uproot() = Timber.uprootAll()

    /** The reporter's controller, once its worker has run the jobs submitted so far. */
    private fun reported() = CoreApp.getInstance().get(CrashReporter::class.java)!!.core.controller.also { it.worker.submit {}.get() }

    @Test
    fun anErrorWithAThrowableIsReportedWithTheNetworkState() {
        val connectivity = ApplicationProvider.getApplicationContext<App>().getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        val error = IllegalStateException("Payment sheet failed")

        Timber.e(error, "Booking could not be paid")

        val controller = reported()
        assertTrue(controller.logLines.joinToString(), controller.logLines.any { "Booking could not be paid" in it })
        val report = controller.exceptions.single { it.throwable === error }
        assertEquals(Thread.currentThread(), report.thread)
        assertEquals("true", report.keys["hasNetwork"])
    }

    @Test
    @Config(application = CrashReportingOffApp::class)
    fun withCrashReportingOffNothingIsReported() {
        Timber.e(IllegalStateException("Payment sheet failed"), "Booking could not be paid")

        val controller = reported()
        assertTrue(controller.logLines.isEmpty() && controller.exceptions.isEmpty())
    }
}
