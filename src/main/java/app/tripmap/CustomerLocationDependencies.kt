package app.tripmap

import app.map.items.CustomerItem
import app.state2.ItemStore

/**
 * The store of the customer's own marker, which [CustomerLocationUpdater] writes.
 */
class CustomerLocationDependencies(
    val mapItemRepository: ItemStore<CustomerItem>,
)
