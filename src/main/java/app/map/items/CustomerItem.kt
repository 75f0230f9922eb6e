package app.map.items

import io.jallalio.neptune.contract.model.Location

/**
 * The customer's own position on the map, with the accuracy radius of the fix and the heading the
 * trip map's customer location updater gives it. No location source in the tree reports an
 * accuracy, so a fix without one has none (0).
 */
data class CustomerItem(
    val location: Location,
    val accuracy: Float = 0f,
    val bearing: Float = 0f,
) : Item<CustomerItem.CustomerType>(CustomerType.Customer) {

    enum class CustomerType(override val id: String) : IdentifiableType {
        Customer("customer")
    }
}
