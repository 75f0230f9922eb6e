package app.dallato

import app.walking.ComputeDallaTo
import app.pusher2.PusherSyncSource
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Of these, DallaToCollector reads only computeDallaTo.
 */
internal class DallaToDeps(
    val tripInfoRepository: PusherSyncSource<TripInfo>,
    val computeDallaTo: ComputeDallaTo,
    val defaultDispatcher: CoroutineDispatcher,
)
