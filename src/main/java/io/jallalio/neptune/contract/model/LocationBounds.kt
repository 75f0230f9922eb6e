/*
 * Rectangle given by its two corners, matching the arguments of Location.isInside.
 */
package io.jallalio.neptune.contract.model

data class LocationBounds(
    val topLeft: Location,
    val bottomRight: Location
)
