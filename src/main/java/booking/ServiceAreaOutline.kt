/*
 * Ties a service area UUID to the list of locations that outline it.
 */
package booking

import io.jallalio.neptune.contract.model.Location

data class ServiceAreaOutline(
    val serviceAreaUuid: String,
    val locations: List<Location>,
)
