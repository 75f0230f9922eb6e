/*
 * Groups the van state repository, the published trip info source and the map movement holder in
 * one holder.
 */
package app.tripmap

import app.pusher2.PusherSyncSource
import app.state2.StatusHolder
import app.altatro.ZenteVanStateRepository
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo

class ZenteVanMapSources(
    val zenteVanStateRepository: ZenteVanStateRepository,
    val tripInfoRepository: PusherSyncSource<TripInfo>,
    val mapMovementRepository: StatusHolder,
)
