/*
 * Fetches the service config and the force-update config from a local backend through the app's
 * network client factory, then checks the decoded results. One test uses the key from the
 * settings, and the other overrides the key system property first.
 */
package io.jallalio.neptune.core.network.client.servicediscovery

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.network2.CertificatePinnerConfig
import app.network2.NetworkClientFactoryImpl
import backend.LocalBackend
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import config2.TripConfigApi
import io.jallalio.neptune.core.network.client.servicediscovery.model.GetForceUpdateConfigResult
import io.jallalio.neptune.core.network.client.servicediscovery.model.GetServiceConfigResult
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The start reads its encrypted service-discovery files with the key and IV the settings name.
@RunWith(RobolectricTestRunner::class)
class ServiceDiscoveryClientTest {

    private val backend = LocalBackend()
    /**
     * Each test gets its own started backend, and its URL feeds the client factory.
     */
    private val url = backend.start()

    @After
    fun tearDown() = backend.close()

    private fun client(): ServiceDiscoveryClientImpl {
        val context: Context = ApplicationProvider.getApplicationContext()
        val factory = NetworkClientFactoryImpl(
            OkHttpClient(), { null }, CertificatePinnerConfig(emptyList()), context.cacheDir, backendUrl = url,
        )
        // The Kotlin module lets Jackson construct Kotlin classes through their constructors.
        return ServiceDiscoveryClientImpl(factory.createClient(TripConfigApi.configService), ObjectMapper().registerModule(KotlinModule.Builder().build()))
    }

    @Test
    fun configFilesAreDecryptedWithTheSetKey() = runBlocking {
        // The value is set on the backend before the client asks, so the fetched force-update
        // config must carry 7.
        backend.config.requiredMinimumVersionCode = 7
        val client = client()

        val service = client.getServiceConfig() as GetServiceConfigResult.Success
        assertEquals("local-1_neptune", service.serviceConfig.phoneAuth.userPoolId)
        assertEquals(7, (client.getForceUpdateConfig() as GetForceUpdateConfigResult.Success).forceUpdateConfig.requiredMinimumVersionCode)
    }

    @Test
    fun aWrongKeyIsAnError() = runBlocking {
        // The property is set before the client is built, and the service config must then come
        // back as an Error rather than a Success.
        System.setProperty(ServiceDiscoveryClientImpl.CONFIG_KEY_PROPERTY, "00".repeat(16))

        assertTrue(client().getServiceConfig() is GetServiceConfigResult.Error)
    }
}
