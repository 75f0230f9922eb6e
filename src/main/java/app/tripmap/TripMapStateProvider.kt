/*
 * Combines the lock state, published trip info, vehicle location and map movement into one stream
 * of trip display states. Once all four sources have emitted, each new emission from any of them
 * makes ResolveVehicleState recompute the state from their latest values.
 */
package app.tripmap

import app.pusher2.PusherSyncSource
import app.state2.StatusHolder
import app.trip.waypoints.TripDisplayState
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import io.jallalio.neptune.contract.model.Location

class TripMapStateProvider(
    val tripMapStateRepository: TripMapStateRepository,
    val tripInfoRepository: PusherSyncSource<TripInfo>,
    val mapMovementRepository: StatusHolder,
    val getVehicleLocation: VehicleAndTripInfoFlowFactory,
) {
    fun observeState(): Flow<TripDisplayState> =
        combine(
            tripMapStateRepository.getTripMapState(),
            tripInfoRepository.publishedData,
            getVehicleLocation.buildMapFlow().map { it as Location? },
            mapMovementRepository.getStatusFlow(),
            ResolveVehicleState(this)::invoke
    )
}
