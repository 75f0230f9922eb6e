package app.config

import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import app.valtezo.ZalroNorFlags
import backend.LocalBackend
import io.jallalio.neptune.App
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.await
import timber.log.Timber
import testing.signIn

/**
 * The settings groups are handed to the App's config at its start: the booking experiment's
 * low-price notification variant, switched on the debug menu's offer settings, goes with the
 * service areas request as its experiment header (unregistered, no header was sent).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ExperimentSettingsTest {

    companion object {
        private val backend = LocalBackend()

        // Before the App is created, so its clients point at the backend.
        @BeforeClass @JvmStatic
        fun startBackend() {
            backend.start()
        }

        // The App's trees stay planted in Timber's forest after the test; later tests' logs must not reach them.
        @AfterClass @JvmStatic
        fun stopBackend() {
            Timber.uprootAll()
            backend.close()
        }
    }

    @Test
    fun aLocalExperimentVariantIsSentAsItsHeader() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val component = (app.generatedComponent() as SingletonComponentImpl).apply { signIn() }
        (component.configProviderProvider.get() as ConfigImpl)
            .writeSlot(ZalroNorFlags.lowPriceNotificationVariant, ZalroNorFlags.LowPriceNotificationVariant.Dialog, true)

        component.serviceAreaCacheProvider.get().refresh()

        val request = await { backend.received.firstOrNull { it.path == "customer/service-areas" } }
        assertEquals("dialog", request.headers["moia-experiment-trip-booking-low-price-notification-variant"])
    }
}
