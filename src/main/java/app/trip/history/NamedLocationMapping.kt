/*
 * Converts a trip-history protobuf named location into the contract model, copying coordinates,
 * addresses and point-of-interest names.
 */
package app.trip.history

import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.contract.model.NamedLocation
import io.jallalio.protos.triphistory.http.v1.NamedLocation as PbNamedLocation

internal fun PbNamedLocation.toNamedLocation(): NamedLocation {
    // A missing location throws NullPointerException.
    val pbLocation = location!!
    return NamedLocation(
        Location(pbLocation.lat, pbLocation.lon),
        primaryAddress,
        secondaryAddress,
        primaryPoiName,
        secondaryPoiName
    )
}
