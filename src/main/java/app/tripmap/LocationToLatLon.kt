/*
 * Maps a nullable location to a latitude and longitude pair, and maps null to Pair(null, null).
 */
package app.tripmap

import io.jallalio.neptune.contract.model.Location

internal object LocationToLatLon : (Location?) -> Pair<Double?, Double?> {

    override fun invoke(
        location: Location?,
    ): Pair<Double?, Double?> =
        location?.let { Pair(it.lat, it.lon) }
            ?: Pair(null, null)
}
