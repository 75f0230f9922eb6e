/*
 * Bundles the settings reader, the van state and trip info sources, the location provider, the
 * dynamic manager and a dispatcher as public constructor properties, with no logic of its own. It
 * also declares a value type that gathers the trip fields used for guidance.
 */
package app.tripmap

import app.config.SettingsReader
import kotlinx.coroutines.CoroutineDispatcher
import app.pedestrian.DynamicBraroRaManager
import app.pusher2.PusherSyncSource
import app.altatro.ZenteVanStateRepository
import io.jallalio.neptune.contract.model.NamedLocation
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import io.jallalio.neptune.shared.trip.flow.model.model.SeatInfo
import io.jallalio.neptune.shared.trip.flow.model.model.Stop

class GuidanceCoordinator(
    val configProvider: SettingsReader,
    val zenteVanStateRepository: ZenteVanStateRepository,
    val tripInfoRepository: PusherSyncSource<TripInfo>,
    val getCustomerLocation: TripStateFlowProvider,
    val dynamicBraroRaManager: DynamicBraroRaManager,
    val defaultDispatcher: CoroutineDispatcher
) {

    /**
     * As a data class it gets value-based equality, hashing and copy over these five trip fields.
     */
    data class TripInfoForGuidance(
        val tripId: String,
        val serviceAreaUuid: String,
        val seatInfo: SeatInfo,
        val origin: NamedLocation,
        val pickupStop: Stop
    )

}
