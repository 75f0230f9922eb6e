/*
 * Corner comparisons by latitude and longitude, a box containment test built on them, and a
 * "lat,lon" string.
 */
@file:JvmName("LocationKt")

package io.jallalio.neptune.contract.model

/**
 * Edges count as inside: corners (10,0) and (0,20) contain (5,10) and (10,20).
 */
fun Location.isInside(topLeft: Location, bottomRight: Location): Boolean {
    return topLeft.isTopLeftTo(this) && bottomRight.isBottomRightTo(this)
}

fun Location.isTopLeftTo(that: Location): Boolean {
    return that.lat <= lat && lon <= that.lon
}

fun Location.isBottomRightTo(that: Location): Boolean {
    return lat <= that.lat && that.lon <= lon
}

fun Location.toGeoString(): String = "$lat,$lon"
