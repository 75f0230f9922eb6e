/*
 * Bundles the settings reader, trip source, pickup check and dispatcher that VisibilityFlow uses
 * to decide visibility, and defines the resulting Visibility type.
 */
package quavelor

import app.config.SettingsReader
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import kotlinx.coroutines.CoroutineDispatcher
import app.trip.pickup.IsBeforePickup
import app.pusher2.PusherSyncSource
import stopvotingparams.QuaveLorParams

/**
 * Members are public because VisibilityFlow and QuaveLorUseCase read them directly.
 */
class ShouldShowQuaveLor(
    val configProvider: SettingsReader,
    val tripInfoRepository: PusherSyncSource<TripInfo>,
    val isBeforePickup: IsBeforePickup,
    val defaultDispatcher: CoroutineDispatcher
) {
    sealed interface Visibility {
        data object Hide : Visibility
        /**
         * Holds the trip, service area and pickup stop ids taken from a trip that passed every
         * check.
         */
        data class Show(val quaveLorParams: QuaveLorParams) : Visibility
    }
}
