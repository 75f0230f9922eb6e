/*
 * Local backend stand-in (see LocalBackend): `directions/DirectionsApi` `POST calculate-directions`.
 * Routes a walk along the straight line from start to end (great-circle distance), at 1.4 m/s on
 * foot and 1.0 m/s in a wheelchair; a request without a profile is refused with CODE_GENERAL_ERROR.
 */
package backend

import java.time.Duration
import io.jallalio.protos.belterix.calculatedirections.v1.CalculateDirections
import io.jallalio.protos.belterix.calculatedirections.v1.CalculateDirectionsError
import io.jallalio.protos.belterix.calculatedirections.v1.CalculateDirectionsResult
import io.jallalio.protos.belterix.calculatedirections.v1.Location
import io.jallalio.protos.belterix.calculatedirections.v1.Profile
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Each request is recorded before it is checked, so refused ones also appear in [requests]. The
 * duration is the haversine distance divided by the speed, rounded: 1,400 m on foot gives 1,000 s.
 * The path holds only start and end.
 */
class DirectionsEndpoints(backend: LocalBackend) {

    /** The requests it was sent, in order. */
    val requests: MutableList<CalculateDirections> = CopyOnWriteArrayList()

    init {
        backend.route("POST", "calculate-directions") { request ->
            val directions = request.decode(CalculateDirections.ADAPTER)
            requests.add(directions)
            val start = directions.start
            val end = directions.end
            val metresPerSecond = when (directions.profile) {
                Profile.PROFILE_FOOT -> 1.4
                Profile.PROFILE_WHEELCHAIR -> 1.0
                else -> null
            }
            if (start == null || end == null || metresPerSecond == null) {
                LocalBackend.Response(
                    400,
                    CalculateDirectionsError(CalculateDirectionsError.Code.CODE_GENERAL_ERROR, "start, end and profile are required").encode(),
                    CONTENT_TYPE,
                )
            } else {
                val seconds = (distanceMetres(start, end) / metresPerSecond).roundToLong()
                LocalBackend.Response.proto(
                    CalculateDirectionsResult(duration = Duration.ofSeconds(seconds), path = listOf(start, end)),
                    CONTENT_TYPE,
                )
            }
        }
    }

    private fun distanceMetres(a: Location, b: Location): Double {
        val lat1 = Math.toRadians(a.lat)
        val lat2 = Math.toRadians(b.lat)
        val dLat = lat2 - lat1
        val dLon = Math.toRadians(b.lon - a.lon)
        val h = sin(dLat / 2) * sin(dLat / 2) + cos(lat1) * cos(lat2) * sin(dLon / 2) * sin(dLon / 2)
        return 2 * 6_371_000.0 * asin(sqrt(h))
    }

    private companion object {
        const val CONTENT_TYPE = "application/vnd.example.v1+x-protobuf"
    }
}
