/*
 * Builds a LocationBounds box from a ServiceArea's stored top-left and bottom-right corners.
 */
package app.locations

import io.jallalio.neptune.contract.model.LocationBounds
import service.area.ServiceArea

fun ServiceArea.toLocationBounds() = LocationBounds(
    topLeft = locationAttributes.topLeft,
    bottomRight = locationAttributes.bottomRight
)
