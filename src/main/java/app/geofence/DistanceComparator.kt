/*
 * Orders geofence points by how far their edge lies from a reference location. Each point becomes
 * a temporary Location, and its distance to the reference minus its radius is the value that gets
 * compared.
 */
package app.geofence

import android.location.Location
import geofence.GeoPoint

class DistanceComparator(private val referenceLocation: Location) : Comparator<Any> {

  companion object {
    private const val LOCATION_PROVIDER = "gps"
  }

  override fun compare(o1: Any?, o2: Any?): Int {
    return compareValues(createTempLocationWithDistance(o1), createTempLocationWithDistance(o2))
  }

  private fun createTempLocationWithDistance(geoPoint: Any?) = Location(LOCATION_PROVIDER).run {
    // The cast throws for null or for anything that is not a GeoPoint.
    longitude = (geoPoint as GeoPoint).longitude
    latitude = geoPoint.latitude
    // A point 500 away with radius 200 scores 300, so it sorts before a point 350 away with radius
    // 0.
    distanceTo(referenceLocation) - geoPoint.radius
  }
}
