package service.area.usecase

import app.servicearea.cache.ServiceAreaCache
import geo.distanceTo
import io.jallalio.neptune.contract.model.Location
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import service.area.ServiceArea

/**
 * Finds the service area for a location: the one containing it or, failing that, the one whose
 * outline is nearest within the given distance; otherwise the first known area as a default.
 * Nothing is emitted while the location is null or no service areas are known.
 */
class GetClosestServiceArea(private val serviceAreaCache: ServiceAreaCache) {

    sealed class Found {
        abstract val serviceArea: ServiceArea

        /** The area containing the location, or the nearest one within the distance. */
        data class Nearest(override val serviceArea: ServiceArea, val distanceMeters: Float) : Found()

        /** No area lies within the distance; the first known area stands in. */
        data class Default(override val serviceArea: ServiceArea) : Found()
    }

    fun execute(location: Flow<Location?>, maxDistanceMeters: Float): Flow<Found> =
        combine(location.filterNotNull(), serviceAreaCache.getServiceAreasState()) { current, areas ->
            find(current, areas, maxDistanceMeters)
        }.filterNotNull().distinctUntilChanged()

    fun observe(location: Flow<Location?>, bufferVelocity: Float): Flow<Found> =
        execute(location, bufferVelocity)

    private fun find(location: Location, areas: List<ServiceArea>, maxDistanceMeters: Float): Found? {
        if (areas.isEmpty()) return null
        val nearest = areas
            .map { it to distanceToArea(location, it) }
            .minByOrNull { it.second }
        return if (nearest != null && nearest.second <= maxDistanceMeters) {
            Found.Nearest(nearest.first, nearest.second)
        } else {
            Found.Default(areas.first())
        }
    }

    /** Zero inside the outline, else the distance to the closest outline point. */
    private fun distanceToArea(location: Location, area: ServiceArea): Float {
        val outline = area.locationAttributes.area.geometry.locations
        if (outline.isEmpty()) return Float.MAX_VALUE
        if (contains(outline, location)) return 0f
        return outline.minOf { location.distanceTo(it) }
    }

    /** Ray casting over the outline's points. */
    private fun contains(outline: List<Location>, point: Location): Boolean {
        var inside = false
        var j = outline.size - 1
        for (i in outline.indices) {
            val a = outline[i]
            val b = outline[j]
            if ((a.lat > point.lat) != (b.lat > point.lat) &&
                point.lon < (b.lon - a.lon) * (point.lat - a.lat) / (b.lat - a.lat) + a.lon
            ) {
                inside = !inside
            }
            j = i
        }
        return inside
    }
}
