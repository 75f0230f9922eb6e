/*
 * Compass directions as bearings in degrees, clockwise from North at zero.
 */
package io.jallalio.neptune.contract.model

enum class LocationHeading(val value: Double) {
    North(0.0),
    East(90.0),
    South(180.0),
    West(270.0)
}
