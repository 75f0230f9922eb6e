package app.map.items

import io.jallalio.neptune.contract.model.Location

/**
 * @param areaGeometries The area geometries, each given as a list of locations
 */
data class ServiceAreasItem(
    override val id: String,
    val areaGeometries: List<List<Location>>
) : Identifiable
