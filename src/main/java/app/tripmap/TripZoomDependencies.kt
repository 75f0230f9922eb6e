package app.tripmap

import app.pusher2.PusherSyncSource
import app.altatro.ZenteVanStateRepository
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import kotlinx.coroutines.CoroutineDispatcher

/**
 * TripZoomDataFlow and WalkingRoutePolylineMapper share this holder and read
 * getZoomDataForStopsOrStopAreas and createZoomToBounds from it.
 */
class TripZoomDependencies(
    /**
     * Source of truth Repository about the current state of trip
     */
    val zenteVanStateRepository: ZenteVanStateRepository,
    val tripInfoRepository: PusherSyncSource<TripInfo>,
    /**
     * Holds a TripMapState
     * */
    val tripMapStateRepository: TripMapStateRepository,
    val getZoomDataForStopsOrStopAreas: TripBoundsCalculator,
    val createZoomToBounds: CreateZoomToBounds,
    val defaultDispatcher: CoroutineDispatcher
)
