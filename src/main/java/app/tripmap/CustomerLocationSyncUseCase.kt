/*
 * Holds a van state repository, a TripInfo sync source, a settings reader and a dispatcher as
 * private constructor properties; no members here use them.
 */
package app.tripmap

import app.config.SettingsReader
import app.pusher2.PusherSyncSource
import app.altatro.ZenteVanStateRepository
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import kotlinx.coroutines.CoroutineDispatcher

class CustomerLocationSyncUseCase(
    private val zenteVanStateRepository: ZenteVanStateRepository,
    private val tripInfoRepository: PusherSyncSource<TripInfo>,
    private val getCustomerLocation: SettingsReader,
    private val defaultDispatcher: CoroutineDispatcher,
)
