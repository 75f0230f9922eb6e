/*
 * An identifiable service-area box defined by its top-left and bottom-right locations.
 */
package app.map.items

import io.jallalio.neptune.contract.model.Location

data class ServiceAreaBoundingBoxItem(
    override val id: String,
    val topLeft: Location,
    val bottomRight: Location,
) : Identifiable
