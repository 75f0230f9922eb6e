/*
 * Builds a flow that pairs the latest vehicle location with the latest trip info through
 * VehicleLocationForTrip, and emits again whenever either source publishes.
 */
package app.tripmap

import app.pusher2.PusherSyncSource
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import io.jallalio.neptune.shared.trip.flow.experience.client.vehiclelocation.model.VehicleLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class VehicleAndTripInfoFlowFactory(
    val vehicleLocationRepository: PusherSyncSource<VehicleLocation>,
    val tripInfoRepository: PusherSyncSource<TripInfo>,
) {
    /**
     * combine emits nothing until both published flows have produced a value. Each call also
     * creates a new VehicleLocationForTrip.
     */
    fun buildMapFlow(): Flow<Any?> =
        combine(
            vehicleLocationRepository.publishedData,
            tripInfoRepository.publishedData,
            VehicleLocationForTrip()::invoke,
        )
}
