/*
 * Runs RemotePlacesRepository over HTTP against a local backend seeded with two places named
 * Hauptbahnhof, one in Hamburg and one in München. A Hamburg-bounded search must return only the
 * Hamburg id, and an unmatched query must give ZeroResults. Details must resolve for a known id
 * and fail for an unknown one.
 */
package address.search.places

import address.search.result.AutoCompletePredictionsResult
import address.search.result.AutoCompleteSessionToken
import address.search.result.PlaceDetailsResult
import app.network2.CertificatePinnerConfig
import app.network2.NetworkClientFactoryImpl
import backend.LocalBackend
import backend.PlacesEndpoints
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.contract.model.LocationBounds
import java.nio.file.Files
import java.util.Locale
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.customerAuthHeader

// Address search suggests places inside the visible map bounds, and a chosen suggestion resolves to its position.
@RunWith(RobolectricTestRunner::class)
class PlacesBackendTest {
    private val backend = LocalBackend()
    /**
     * The backend starts at construction, and the returned base URL is where the client factory
     * points. tearDown closes it after the test.
     */
    private val url = backend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun suggestionsStayInsideTheBoundsAndResolveToTheirPosition() = runBlocking {
        backend.places.places += PlacesEndpoints.Place("hh", "Hauptbahnhof", "Hachmannplatz 16", "20099", "Hamburg", 53.5530, 10.0067)
        // This place has the same name but lies outside the bounds: its latitude of 48.14 is below
        // the box's lower edge of 53.45, so only the bounds can exclude it.
        backend.places.places += PlacesEndpoints.Place("m", "Hauptbahnhof", "Bayerstraße 10a", "80335", "München", 48.1402, 11.5600)
        val factory = NetworkClientFactoryImpl(
            OkHttpClient(), ::customerAuthHeader, CertificatePinnerConfig(emptyList()),
            Files.createTempDirectory("http").toFile(), backendUrl = url,
        )
        val places = RemotePlacesRepository(factory.createClient(PlacesApi.client), Locale.GERMANY)
        val token = AutoCompleteSessionToken("session-1")
        // The box spans latitudes 53.45 to 53.65 and longitudes 9.85 to 10.15. The Hamburg place
        // at 53.5530, 10.0067 falls inside it.
        val hamburg = LocationBounds(topLeft = Location(53.65, 9.85), bottomRight = Location(53.45, 10.15))

        val found = places.getAutoCompletePredictions(token, "haupt", hamburg) as AutoCompletePredictionsResult.Success
        assertEquals(listOf("hh"), found.predictions.map { it.placeId })
        // "rathaus" matches neither seeded name, so the result is the ZeroResults object rather
        // than an empty Success.
        assertEquals(AutoCompletePredictionsResult.ZeroResults, places.getAutoCompletePredictions(token, "rathaus", hamburg))

        val place = places.getPlaceDetails(token, "hh", listOf("geometry")) as PlaceDetailsResult.Success
        assertEquals(53.5530, place.place.geometry.location.latitude, 1e-9)
        assertEquals(PlaceDetailsResult.Error, places.getPlaceDetails(token, "unknown", listOf("geometry")))
        // All four calls share token session-1, so the backend is expected to hold four entries
        // under it.
        assertEquals(4, backend.places.sessions["session-1"]?.size)
    }
}
