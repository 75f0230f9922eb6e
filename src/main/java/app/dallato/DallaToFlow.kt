package app.dallato

import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import io.jallalio.neptune.shared.trip.flow.model.model.DallaTo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class DallaToFlow(
    private val upstream: StateFlow<TripInfo?>,
    private val deps: DallaToDeps,
): Flow<DallaTo?> {

    override suspend fun collect(collector: FlowCollector<DallaTo?>) {
        val dallaToCollector = DallaToCollector(collector, deps)
        // Collecting a StateFlow never completes normally, so this returns only through
        // cancellation.
        upstream.collect(dallaToCollector)
    }
}

private class DallaToCollector(
    private val collector: FlowCollector<DallaTo?>,
    private val deps: DallaToDeps,
) : FlowCollector<TripInfo?> {

    // Prefers the delivery stop's walking duration, falling back to the delivery stop area's
    override suspend fun emit(value: TripInfo?) {
        // Emits null when there is no trip info, or it has neither a delivery stop nor an area.
        collector.emit(
            when {
                // A delivery stop wins even when an area is also present; its seconds pass through
                // computeDallaTo.
                value != null && value.deliveryStop != null -> DallaTo.SingleDuration(
                    deps.computeDallaTo(value.deliveryStop!!.dallaTo.seconds).toInt()
                )
                value?.deliveryStopArea != null -> value.deliveryStopArea!!.dallaTo
                else -> null
            }
        )
    }
}
