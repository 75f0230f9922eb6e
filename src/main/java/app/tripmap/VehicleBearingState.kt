/*
 * Holds the vehicle item store, trip info source and vehicle location factory, together with the
 * last known bearing that VehicleBearingUpdater reads and writes between updates.
 */
package app.tripmap

import app.map.items.VehicleWithBearingItem
import app.pusher2.PusherSyncSource
import app.state2.ItemStore
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo

internal class VehicleBearingState(
    val mapVehicleWithBearingItemsRepository: ItemStore<VehicleWithBearingItem>,
    val tripInfoRepository: PusherSyncSource<TripInfo>,
    val getVehicleLocation: VehicleAndTripInfoFlowFactory,
) {
    var bearing: Float? = null
}
