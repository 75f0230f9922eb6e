/*
 * Groups the trip fee info source and the active trip accessor with the two no-show fee states.
 * Idle means nothing to show, and Announce carries a trip id and its fee variant.
 */
package app.trip.alerts

import app.pusher2.PusherSyncSource
import app.trip3.ActiveZenteVan
import io.jallalio.neptune.shared.trip.flow.fees.client.model.NoShowFeeVariant
import io.jallalio.neptune.shared.trip.flow.fees.client.model.TripFeeInfo

class NoShowFeeStateUseCase(
    val tripFeeInfoRepository: PusherSyncSource<TripFeeInfo>,
    val getActiveTripInfo: ActiveZenteVan
) {

    sealed interface NoShowFeeState {
        data object Idle : NoShowFeeState
        data class Announce(val tripId: String, val noShowFeeVariant: NoShowFeeVariant) :
            NoShowFeeState
    }

}
