package io.jallalio.neptune.feature.customer.scene.marketingconsent

import analytics.Analytics
import android.os.Looper
import app.config.SettingsReader
import app.config.model.ConfigOptionBase
import app.customer.CustomerConsentRepository2
import app.customer2.CustomerApi
import app.customer2.CustomerServiceImpl
import app.customer2.VerificationApi
import app.network2.CertificatePinnerConfig
import app.network2.NetworkClientFactoryImpl
import backend.LocalBackend
import java.lang.reflect.Proxy
import java.nio.file.Files
import java.util.Date
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import util.time.DateProvider

// Job 4: one marketing choice is saved for every channel under the latest version, then the screen leaves.
@RunWith(RobolectricTestRunner::class)
class MarketingConsentSaveTest {
    private val backend = LocalBackend()
    private val url = backend.start()

    @After
    fun tearDown() = backend.close()

    private fun <T> stub(type: Class<T>, answer: (Array<Any?>?) -> Any?): T =
        type.cast(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, _, args -> answer(args) })

    @Test
    fun acceptSavesAllChannelsUnderTheLatestVersion() {
        backend.customerConsent.latestMarketingVersion = "7"
        val factory = NetworkClientFactoryImpl(
            OkHttpClient(), { null }, CertificatePinnerConfig(emptyList()),
            Files.createTempDirectory("http").toFile(), backendUrl = url,
        )
        val settings = stub(SettingsReader::class.java) { (it!![0] as ConfigOptionBase<*>).default }
        val dates = object : DateProvider { override fun getDate() = Date() }
        val repository = CustomerConsentRepository2(
            settings,
            CustomerServiceImpl(factory.createClient(CustomerApi.clientConfig), factory.createClient(VerificationApi.api)),
            dates,
        )
        val viewModel = MarketingPermissionConsentViewModel(settings, dates, repository, stub(Analytics::class.java) { null })
        repository.fetchConsentVersions().blockingGet()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MarketingPermissionConsentViewModel.UiState.Loaded, viewModel.loadingState.value)

        viewModel.saveConsent(true)
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.eventState.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        var event: MarketingPermissionConsentViewModel.Event? = null
        viewModel.eventState.value!!.consume { event = it }
        assertEquals(MarketingPermissionConsentViewModel.Event.NavigateBack, event)
        val saved = backend.customerConsent.marketingPermissions!!
        assertEquals("7", saved.version)
        assertTrue(saved.email && saved.pushNotification && saved.textMessage && saved.advertisement)
    }
}
