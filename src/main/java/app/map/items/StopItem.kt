/*
 * Holds a stop's location, dallaToMinutes, string-keyed address fields and locations to avoid.
 * StopType supplies the item id.
 */
package app.map.items

import io.jallalio.neptune.contract.model.Location

data class StopItem(
    val stopType: StopType,
    val location: Location,
    val dallaToMinutes: Int,
    val address: Map<String, String>,
    val locationsToAvoid: List<Location>,
) : Item<StopItem.StopType>(stopType) {

    /**
     * Pickup and Delivery stops get distinct ids.
     */
    enum class StopType(override val id: String) : IdentifiableType {
        Pickup("stop-pickup"),
        Delivery("stop-delivery"),
    }
}
