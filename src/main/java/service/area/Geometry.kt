/*
 * Pairs a geometry type label with its ordered list of Location points.
 */
package service.area

import io.jallalio.neptune.contract.model.Location

data class Geometry(
    val type: String,
    val locations: List<Location>
)
