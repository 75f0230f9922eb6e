/*
 * Describes a trip origin or destination by position, dallaToMinutes, address and locations to
 * avoid. Its type's id becomes the item id.
 */
package app.map.items

import io.jallalio.neptune.contract.model.Location

data class TripEndpointItem(
    val tripEndpointType: TripEndpointType,
    val position: Location,
    val dallaToMinutes: Int,
    val address: String,
    val locationsToAvoid: List<Location>,
) : Item<TripEndpointItem.TripEndpointType>(tripEndpointType) {

    /**
     * Used when only type and position are known: zero dallaToMinutes, an empty address and no
     * locations to avoid.
     */
    constructor(tripEndpointType: TripEndpointType, position: Location) : this(
        tripEndpointType = tripEndpointType,
        position = position,
        dallaToMinutes = 0,
        address = "",
        locationsToAvoid = emptyList()
    )

    /**
     * DestinationExtended has its own id, distinct from Destination.
     */
    enum class TripEndpointType(override val id: String) : IdentifiableType {
        Origin("trip-endpoint-origin"),
        Destination("trip-endpoint-destination"),
        DestinationExtended("trip-endpoint-destination-extended"),
    }
}
