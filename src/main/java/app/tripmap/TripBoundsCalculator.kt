/*
 * Computes the points that the pickup and delivery parts of a trip must frame on the map. Stops
 * take precedence over areas: with both stops, pickup runs from the current location to the pickup
 * stop, and delivery runs from the delivery stop to the destination. Without both stops but with
 * both areas, each side becomes four points on its area's radius. Otherwise both lists are empty.
 */
package app.tripmap

import geo.offsetBy
import app.location5.LocationViewModel
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.contract.model.LocationHeading
import io.jallalio.neptune.contract.model.NamedLocation
import io.jallalio.neptune.shared.trip.flow.model.model.Stop
import io.jallalio.neptune.shared.trip.flow.model.model.StopArea

class TripBoundsCalculator(
  private val locationRepository: LocationViewModel,
) {

  data class Request(
    val tripId: String,
    val origin: NamedLocation,
    val destination: NamedLocation,
    val pickupStop: Stop?,
    val deliveryStop: Stop?,
    val pickupArea: StopArea?,
    val deliveryArea: StopArea?,
  )

  fun calculateBounds(request: Request): Result {
    /**
     * Read once per call; when it is null, the pickup side starts at the trip origin instead.
     */
    val location = locationRepository.location
    /**
     * The trip id is not used when computing bounds.
     */
    val (_, origin, destination, pickupStop, deliveryStop, pickupArea, deliveryArea) = request
    return when {
      pickupStop != null && deliveryStop != null ->
        Result(
          pickupAreaLocations =
            location?.let { listOf(it, pickupStop.displayLocation) }
              ?: listOf(origin.location, pickupStop.displayLocation),
          deliveryAreaLocations = listOf(deliveryStop.displayLocation, destination.location),
        )
      // Reached whenever either stop is missing, so areas are used even if one stop is present.
      pickupArea != null && deliveryArea != null ->
        Result(
          pickupAreaLocations = areaLocations(pickupArea),
          deliveryAreaLocations = areaLocations(deliveryArea),
        )
      else -> Result(emptyList(), emptyList())
    }
  }

  /** The points at the area's radius to the north, east, south and west of its center. */
  private fun areaLocations(area: StopArea): List<Location> {
    // For example, a radius of 200 places each of the four points 200 from the center along its
    // heading.
    val radius = area.radiusMeters
    return listOf(
      area.centerPoint.offsetBy(radius.toDouble(), LocationHeading.North),
      area.centerPoint.offsetBy(radius.toDouble(), LocationHeading.East),
      area.centerPoint.offsetBy(radius.toDouble(), LocationHeading.South),
      area.centerPoint.offsetBy(radius.toDouble(), LocationHeading.West),
    )
  }

  data class Result(
    val pickupAreaLocations: List<Location>,
    val deliveryAreaLocations: List<Location>,
  )
}
