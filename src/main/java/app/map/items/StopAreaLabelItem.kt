/*
 * Holds a label's center, radius in meters, dallaToMinutesMin and an optional dallaToMinutesMax.
 * Its Pickup or Delivery type supplies the id.
 */
package app.map.items

import io.jallalio.neptune.contract.model.Location

data class StopAreaLabelItem(
    val stopAreaLabelType: StopAreaLabelType,
    val center: Location,
    val radiusMeters: Int,
    val dallaToMinutesMin: Int,
    val dallaToMinutesMax: Int?,
) : Item<StopAreaLabelItem.StopAreaLabelType>(stopAreaLabelType) {

    /**
     * Each constant's id becomes the item's id through Item.
     */
    enum class StopAreaLabelType(override val id: String) : IdentifiableType {
        Pickup("stop-area-label-pickup"),
        Delivery("stop-area-label-delivery"),
    }
}
