/*
 * A circular stop area with a centre location and an integer radius in metres, typed Pickup or
 * Delivery; the type is passed to Item.
 */
package app.map.items

import io.jallalio.neptune.contract.model.Location

data class StopAreaItem(
    private val stopAreaType: StopAreaType,
    val center: Location,
    val radiusMeters: Int,
) : Item<StopAreaItem.StopAreaType>(stopAreaType) {

    enum class StopAreaType(override val id: String) : IdentifiableType {
        Pickup("stop-area-pickup"),
        Delivery("stop-area-delivery")
    }
}
