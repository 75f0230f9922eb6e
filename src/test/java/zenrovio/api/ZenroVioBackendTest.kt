/*
 * The test stocks the backend's booked addresses and search replacements, then drives the
 * suggestions repository through a client from the app's own network client factory. That client
 * points at the backend and sends a local user-pool customer's token with each request. There is
 * no Android runner: everything runs on the JVM under runBlocking.
 */
package zenrovio.api

import app.network2.CertificatePinnerConfig
import app.network2.NetworkClientFactoryImpl
import backend.LocalBackend
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.contract.model.LocationBounds
import io.jallalio.neptune.shared.trip.flow.suggestions.client.model.SearchAddressReplacementRequest
import io.jallalio.neptune.shared.trip.flow.suggestions.client.model.SearchAddressReplacementResult
import io.jallalio.neptune.shared.trip.flow.suggestions.client.model.SuggestedAddressesResponse
import io.jallalio.neptune.shared.trip.flow.suggestions.client.model.ToggleFavoriteRequest
import io.jallalio.protos.trip.zenrovio.http.v1.BookedAddress
import io.jallalio.protos.trip.zenrovio.http.v1.SearchAddressReplacement
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.customerAuthHeader

// Suggestions put favourites first, a toggled favourite moves up, and replacements stay inside the map bounds.
class ZenroVioBackendTest {
    private val backend = LocalBackend()
    /**
     * start returns the backend's base URL, given to the factory as backendUrl.
     */
    private val url = backend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun favouritesComeFirstAndReplacementsStayInBounds() = runBlocking {
        backend.zenroVio.bookedAddresses += BookedAddress("home", false, "Hauptstraße 1", "Hamburg", 53.55, 10.0)
        // "home" is stored first, "work" second, so the order after the toggle shows the toggle
        // moved "work" ahead.
        backend.zenroVio.bookedAddresses += BookedAddress("work", false, "Hafenweg 2", "Hamburg", 53.54, 9.98)
        backend.zenroVio.replacements += SearchAddressReplacement("r1", "Elbphilharmonie", "Hamburg", 53.5413, 9.9841)
        // Both replacements match "elbphil", but r2 lies at 48.14, 11.56, outside the Hamburg
        // bounds below; r1 at 53.5413, 9.9841 lies inside them.
        backend.zenroVio.replacements += SearchAddressReplacement("r2", "Elbphilharmonie Shop", "München", 48.14, 11.56)
        // customerAuthHeader supplies the interceptor only for auth headers; the pinner has no
        // pins.
        val factory = NetworkClientFactoryImpl(
            OkHttpClient(), ::customerAuthHeader, CertificatePinnerConfig(emptyList()),
            Files.createTempDirectory("http").toFile(), backendUrl = url,
        )
        val suggestions = ZenroVioRepository(factory.createClient(ZenroVioApi.apiService))

        // The toggle's response already holds the reordered list.
        val toggled = suggestions.toggleFavorite(ToggleFavoriteRequest("work")) as SuggestedAddressesResponse.Success
        assertEquals(listOf("work", "home"), toggled.response.bookedAddresses.map { it.id })
        // A limit of 1 keeps only the first suggestion, the favourite.
        val top = suggestions.getSuggestedAddresses(limit = 1) as SuggestedAddressesResponse.Success
        assertEquals(listOf("work"), top.response.bookedAddresses.map { it.id })

        // North 53.45 to 53.65 and east 9.85 to 10.15 contain r1 but not r2.
        val hamburg = LocationBounds(topLeft = Location(53.65, 9.85), bottomRight = Location(53.45, 10.15))
        val found = suggestions.searchAddressReplacement(SearchAddressReplacementRequest("elbphil", hamburg))
        // The cast throws ClassCastException if the search returns any other result, which fails
        // the test.
        assertEquals(listOf("r1"), (found as SearchAddressReplacementResult.Success).searchAddressReplacements.map { it.id })
    }
}
