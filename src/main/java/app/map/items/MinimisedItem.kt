/*
 * Pairs a location with a minimised type, Origin or Delivery; the type carries a fixed string id
 * and is passed to the Item base.
 */
package app.map.items

import io.jallalio.neptune.contract.model.Location

data class MinimisedItem(
    private val minimisedType: MinimisedType,
    val location: Location,
) : Item<MinimisedItem.MinimisedType>(minimisedType) {

    enum class MinimisedType(override val id: String) : IdentifiableType {
        Origin("minimised-origin"),
        Delivery("minimised-delivery")
    }
}
