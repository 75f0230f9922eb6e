/*
 * An identifiable service area described by one list of outline locations.
 */
package app.map.items

import io.jallalio.neptune.contract.model.Location

data class ServiceAreaOutlineItem(
    override val id: String,
    val outline: List<Location>,
) : Identifiable
