/*
 * Exposes the active prebooking lists as a cold Flow: each collect call subscribes to the upstream
 * StateFlow through a fresh ActivePrebookingsCollector. Collecting a StateFlow never completes, so
 * collect returns only through cancellation.
 */
package prebooking.status

import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.Prebooking
import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.PrebookingInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class ActivePrebookingsFlow(
    private val upstream: StateFlow<PrebookingInfo?>,
    private val source: ActivePrebookingsSource
) : Flow<List<Prebooking>> {
    override suspend fun collect(collector: FlowCollector<List<Prebooking>>) {
        upstream.collect(
            ActivePrebookingsCollector(
                collector = collector,
                source = source
            )
        )
    }
}
