/*
 * Converts a selected location into the contract's NamedLocation, copying the location and the
 * address's primary and secondary texts and POI names field for field.
 */
package app.contract.location

import app.booking.LocationSelection
import io.jallalio.neptune.contract.model.NamedLocation

internal fun LocationSelection.Selected.toNamedLocation(): NamedLocation {
    return NamedLocation(
        location = location,
        primaryAddress = address.primaryText,
        secondaryAddress = address.secondaryText,
        primaryPoiName = address.primaryPoiText,
        secondaryPoiName = address.secondaryPoiText
    )
}
