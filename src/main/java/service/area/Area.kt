/*
 * Holds the Geometry of a service area as its only value.
 */
package service.area

data class Area(
    val geometry: Geometry
)
