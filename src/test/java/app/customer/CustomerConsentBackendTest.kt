package app.customer

import app.config.SettingsReader
import app.config.model.ConfigOptionBase
import app.customer2.CustomerApi
import app.customer2.CustomerServiceImpl
import app.customer2.VerificationApi
import app.network2.CertificatePinnerConfig
import app.network2.NetworkClientFactoryImpl
import backend.LocalBackend
import io.jallalio.neptune.feature.customer.client.model.ConfirmTermsAndConditionsRequest
import io.jallalio.neptune.feature.customer.client.model.ConfirmTermsAndConditionsResult
import io.jallalio.neptune.feature.customer.client.model.FetchCustomerConsentVersionsResult
import java.lang.reflect.Proxy
import java.nio.file.Files
import java.util.Date
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import util.time.DateProvider

// Job 4: terms versions come from the backend and a confirmed version is kept there.
class CustomerConsentBackendTest {

    private val backend = LocalBackend()
    private val url = backend.start()

    @After
    fun tearDown() = backend.close()

    private fun repository(): CustomerConsentRepository2 {
        val factory = NetworkClientFactoryImpl(
            OkHttpClient(), { null }, CertificatePinnerConfig(emptyList()),
            Files.createTempDirectory("http").toFile(), backendUrl = url,
        )
        val client = CustomerServiceImpl(
            factory.createClient(CustomerApi.clientConfig),
            factory.createClient(VerificationApi.api),
        )
        val settings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SettingsReader::class.java)) { _, _, args ->
            (args[0] as ConfigOptionBase<*>).default
        } as SettingsReader
        return CustomerConsentRepository2(settings, client, object : DateProvider { override fun getDate() = Date() })
    }

    private fun CustomerConsentRepository2.versions() =
        (fetchConsentVersions().blockingGet() as FetchCustomerConsentVersionsResult.Success).customerConsentVersions

    @Test
    fun confirmedTermsVersionIsReadBack() {
        backend.customerConsent.latestTermsVersion = "3"
        val first = repository().versions()
        assertEquals("3", first.latestVersionTermsAndConditions.version)
        assertNull(first.termsAndConditions)

        val confirmed = repository().confirmTermsAndConditions(ConfirmTermsAndConditionsRequest("3")).blockingGet()
        assertEquals("3", (confirmed as ConfirmTermsAndConditionsResult.Success).termsAndConditions.version)
        assertEquals("3", repository().versions().termsAndConditions?.version)
    }
}
