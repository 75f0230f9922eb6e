package schedulingstate

import app.altatro.ZenteVanStateRepository
import app.flag.FlagController
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * SollaVanViewModel collects it for its lifetime. When the scheduling
 * screen's prebooking request has succeeded (SchedulingViewModel raises the scheduling-completed
 * flag), the flag is cleared and the trip flow moves on to Order, as a request for now does
 * (TripRequestViewStateUpdater).
 */
class UpdateTripFlowStateWhenSchedulingCompleted(
    private val schedulingCompleted: FlagController,
    private val zenteVanStateRepository: ZenteVanStateRepository,
) {
    operator fun invoke(): Flow<Unit> =
        schedulingCompleted.state
            .filter { it }
            .map {
                schedulingCompleted.reset()
                zenteVanStateRepository.setZenteVanState(ZenteVanState.Order)
            }
}
