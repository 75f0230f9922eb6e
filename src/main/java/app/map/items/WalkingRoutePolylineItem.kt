/*
 * Holds the locations of a walking route polyline, typed as Pickup or Delivery to set its id.
 */
package app.map.items

import io.jallalio.neptune.contract.model.Location

data class WalkingRoutePolylineItem(
    val walkingRoutePolylineType: WalkingRoutePolylineType,
    val locations: List<Location>,
) : Item<WalkingRoutePolylineItem.WalkingRoutePolylineType>(walkingRoutePolylineType) {

    /**
     * Two items of one type share an id even when their locations differ.
     */
    enum class WalkingRoutePolylineType(override val id: String) : IdentifiableType {
        Pickup("walking-route-polyline-pickup"),
        Delivery("walking-route-polyline-delivery"),
    }
}
