/*
 * Local backend stand-in (see LocalBackend): the geocoding proxy `geocode/api/WebGeocodingApi`
 * `GET maps/api/geocode/json?latlng=lat,lon&language=xx` (Google Geocoding JSON). Answers the held
 * place nearest to the position sent, if one lies within [maxDistanceMeters], with its address and
 * postal code; otherwise `ZERO_RESULTS`. A malformed `latlng` gets `INVALID_REQUEST`.
 */
package backend

import com.fasterxml.jackson.databind.ObjectMapper
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class GeocodingEndpoints(backend: LocalBackend) {

    data class Place(val lat: Double, val lon: Double, val street: String, val postalCode: String, val city: String)

    val places: MutableList<Place> = CopyOnWriteArrayList()
    @Volatile var maxDistanceMeters = 150.0

    private val json = ObjectMapper()

    init {
        backend.route("GET", "maps/api/geocode/json") { request ->
            val position = request.query["latlng"]?.split(',')?.mapNotNull { it.trim().toDoubleOrNull() }
            val answer = if (position == null || position.size != 2) {
                mapOf("status" to "INVALID_REQUEST", "results" to emptyList<Any>(), "error_message" to "latlng must be lat,lon")
            } else {
                val nearest = places.minByOrNull { distance(position[0], position[1], it) }
                    ?.takeIf { distance(position[0], position[1], it) <= maxDistanceMeters }
                if (nearest == null) {
                    mapOf("status" to "ZERO_RESULTS", "results" to emptyList<Any>())
                } else {
                    mapOf("status" to "OK", "results" to listOf(result(nearest)))
                }
            }
            LocalBackend.Response.json(json.writeValueAsString(answer))
        }
    }

    /**
     * Each result carries only formatted_address and address_components, and the stub answers at
     * most one place, and none beyond maxDistanceMeters. Google's Geocoding API results also carry
     * geometry, place_id and types, and its reverse geocoding usually answers several results.
     */
    private fun result(place: Place) = mapOf(
        "formatted_address" to "${place.street}, ${place.postalCode} ${place.city}",
        "address_components" to listOf(
            component(place.street, "route"),
            component(place.postalCode, "postal_code"),
            component(place.city, "locality"),
        ),
    )

    private fun component(name: String, type: String) =
        mapOf("long_name" to name, "short_name" to name, "types" to listOf(type))

    /** Great-circle distance in metres (haversine). */
    private fun distance(lat: Double, lon: Double, place: Place): Double {
        val dLat = Math.toRadians(place.lat - lat)
        val dLon = Math.toRadians(place.lon - lon)
        val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat)) * cos(Math.toRadians(place.lat)) * sin(dLon / 2).pow(2)
        return 2 * 6_371_000.0 * asin(sqrt(a))
    }
}
