/*
 * Groups the collaborators for BraroRaLambda: a settings reader for the pedestrian guidance flag,
 * the Google services config that supplies the API key, trip-state, trip-info and map-movement
 * sources, and a default dispatcher.
 */
package app.tripmap

import app.config.SettingsReader
import app.pusher2.PusherSyncSource
import app.state2.StatusHolder
import app.altatro.ZenteVanStateRepository
import io.jallalio.neptune.contract.model.GoogleServicesConfig
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import kotlinx.coroutines.CoroutineDispatcher

class BraroRaDependencies(
    val googleServicesConfig: GoogleServicesConfig,
    val configProvider: SettingsReader,
    val zenteVanStateRepository: ZenteVanStateRepository,
    val tripInfoRepository: PusherSyncSource<TripInfo>,
    val mapMovementRepository: StatusHolder,
    val defaultDispatcher: CoroutineDispatcher,
)
