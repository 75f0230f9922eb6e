package app.location

import booking.BookingParameters
import io.jallalio.neptune.contract.model.Location

/**
 * Tells whether the location of an address selection lies outside every service-area outline of
 * the booking parameters, or names the area it lies in. Without a location there is nothing to
 * check: [Result.InServiceArea], which the trip flow also uses for a selection in progress and
 * which leaves the stored service-area state as it is.
 */
class IsAddressSelectionOutOfServiceArea {

    fun check(bookingParameters: BookingParameters, location: Location?): Result {
        if (location == null) return Result.InServiceArea
        val area = bookingParameters.serviceAreaOutlines.firstOrNull { contains(it.locations, location) }
        return if (area != null) Result.ServiceArea(area.serviceAreaUuid) else Result.OutOfServiceArea
    }

    // Even-odd ray casting on latitude/longitude; an outline is closed from its last to its first point.
    private fun contains(outline: List<Location>, location: Location): Boolean {
        var inside = false
        var j = outline.lastIndex
        for (i in outline.indices) {
            val a = outline[i]
            val b = outline[j]
            if ((a.lat > location.lat) != (b.lat > location.lat) &&
                location.lon < (b.lon - a.lon) * (location.lat - a.lat) /
                (b.lat - a.lat) + a.lon
            ) {
                inside = !inside
            }
            j = i
        }
        return inside
    }

    sealed class Result {
        data object InServiceArea : Result()
        data object OutOfServiceArea : Result()
        data class ServiceArea(val serviceAreaUuid: String) : Result()
    }
}
