/*
 * Builds WebGeocodingRepository over a real network client pointed at a local backend that knows
 * one place. It then reverse-geocodes a position next to that place and one far away. The nearby
 * position gives the street as primary text and the postal code and city as secondary text, and
 * the same postal code comes through the zip-code flow. The far position gives Error. The last
 * check reads the language sent in the backend's last request, which follows Locale.GERMANY.
 */
package geocode.api

import address.search.result.AddressResult
import address.search.result.ZipCodeResult
import app.network2.CertificatePinnerConfig
import app.network2.NetworkClientFactoryImpl
import backend.GeocodingEndpoints
import backend.LocalBackend
import java.nio.file.Files
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.customerAuthHeader

// A picked map position is turned into an address (and postal code) by the geocoding proxy.
class WebGeocodingBackendTest {
    private val backend = LocalBackend()
    private val url = backend.start()

    @After
    fun tearDown() = backend.close()

    private fun repository(): WebGeocodingRepository {
        // The pinner config gets an empty list, and the client's base URL is the one returned by
        // backend.start().
        val factory = NetworkClientFactoryImpl(
            OkHttpClient(), ::customerAuthHeader, CertificatePinnerConfig(emptyList()),
            Files.createTempDirectory("http").toFile(), backendUrl = url,
        )
        return WebGeocodingRepository(factory.createClient(WebGeocodingApi.client), Locale.GERMANY, Dispatchers.IO)
    }

    @Test
    fun nearbyPlaceIsTheAddressAndFarPositionsHaveNone() = runBlocking {
        backend.geocoding.places += GeocodingEndpoints.Place(53.5503, 9.9930, "Rathausmarkt 1", "20095", "Hamburg")
        val geocoder = repository()

        // The query point lies 0.0001 degrees north and east of the registered place.
        val found = geocoder.reverseGeocode(53.5504, 9.9931) as AddressResult.Success
        assertEquals("Rathausmarkt 1", found.address.primaryText)
        assertEquals("20095 Hamburg", found.address.secondaryText)
        assertEquals(ZipCodeResult.Success("20095"), geocoder.reverseGeocodeFlow(53.5504, 9.9931).blockingGet())
        assertEquals(AddressResult.Error, geocoder.reverseGeocode(48.1, 11.5))
        assertEquals("de", backend.received.last().query["language"])
    }
}
