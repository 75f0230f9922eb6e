package app.map.items

import io.jallalio.neptune.contract.model.Location

/**
 * The customer's own position on the map, with the accuracy radius of the fix.
 */
data class CustomerItem(
    val location: Location,
    val accuracy: Float,
) : Item<CustomerItem.CustomerType>(CustomerType.Customer) {

    enum class CustomerType(override val id: String) : IdentifiableType {
        Customer("customer")
    }
}
