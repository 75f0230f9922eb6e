/*
 * Local backend stand-in (see LocalBackend): the Places proxy `address/search/places/PlacesApi`
 * (Google Places JSON). `GET place/autocomplete/json` predicts the held places whose name or street
 * contains the input (ignoring case); with `location` and `radius` it keeps only those inside the
 * circle, nearest first. `GET place/details/json` answers the place with the `place_id` sent, or
 * `NOT_FOUND`. Each session token's requests are kept in [sessions]. While [failing] is set (a test's
 * own call), `place/autocomplete/json` answers an error (503).
 */
package backend

import com.fasterxml.jackson.databind.ObjectMapper
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class PlacesEndpoints(backend: LocalBackend) {

    data class Place(
        val id: String,
        val name: String,
        val street: String,
        val postalCode: String,
        val city: String,
        val lat: Double,
        val lon: Double,
    )

    val places: MutableList<Place> = CopyOnWriteArrayList()
    val sessions: MutableMap<String, MutableList<String>> = ConcurrentHashMap()

    @Volatile
    var failing = false

    private val json = ObjectMapper()

    init {
        backend.route("GET", "place/autocomplete/json") { request ->
            remember(request)
            if (failing) return@route LocalBackend.Response.json("""{"status":"UNKNOWN_ERROR"}""", 503)
            val input = request.query["input"].orEmpty().trim()
            val center = request.query["location"]?.split(',')?.mapNotNull { it.trim().toDoubleOrNull() }?.takeIf { it.size == 2 }
            val radius = request.query["radius"]?.toDoubleOrNull()
            val matches = places
                .filter { input.isNotEmpty() && (it.name.contains(input, true) || it.street.contains(input, true)) }
                .let { found ->
                    if (center == null || radius == null) found
                    else found.filter { distance(center[0], center[1], it) <= radius }
                        .sortedBy { distance(center[0], center[1], it) }
                }
            val predictions = matches.map {
                mapOf(
                    "place_id" to it.id,
                    "structured_formatting" to mapOf("main_text" to it.name, "secondary_text" to secondary(it)),
                )
            }
            val status = if (predictions.isEmpty()) "ZERO_RESULTS" else "OK"
            LocalBackend.Response.json(json.writeValueAsString(mapOf("status" to status, "predictions" to predictions)))
        }
        backend.route("GET", "place/details/json") { request ->
            remember(request)
            val place = places.firstOrNull { it.id == request.query["place_id"] }
            val answer = if (place == null) {
                mapOf("status" to "NOT_FOUND", "result" to null, "error_message" to "unknown place_id")
            } else {
                mapOf(
                    "status" to "OK",
                    "result" to mapOf(
                        "formatted_address" to "${place.street}, ${secondary(place)}",
                        "geometry" to mapOf("location" to mapOf("lat" to place.lat, "lng" to place.lon)),
                    ),
                )
            }
            LocalBackend.Response.json(json.writeValueAsString(answer))
        }
    }

    private fun secondary(place: Place) = "${place.postalCode} ${place.city}"

    private fun remember(request: LocalBackend.Request) {
        val token = request.query["sessiontoken"] ?: return
        sessions.getOrPut(token) { CopyOnWriteArrayList() }.add(request.path)
    }

    /** Great-circle distance in metres (haversine). */
    private fun distance(lat: Double, lon: Double, place: Place): Double {
        val dLat = Math.toRadians(place.lat - lat)
        val dLon = Math.toRadians(place.lon - lon)
        val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat)) * cos(Math.toRadians(place.lat)) * sin(dLon / 2).pow(2)
        return 2 * 6_371_000.0 * asin(sqrt(a))
    }
}
