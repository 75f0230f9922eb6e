package prebooking.status

import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.Prebooking
import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.PrebookingInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import uj0.l1_2

/**
 * Emits, for each upstream PrebookingInfo, its prebookings waiting for execution.
 */
class ActivePrebookingsFlow(
    private val upstream: l1_2<PrebookingInfo?>,
    private val source: ActivePrebookingsSource
) : Flow<List<Prebooking>> {
    /**
     * Every collect call starts a separate upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<List<Prebooking>>) {
        upstream.collect(
            ActivePrebookingsCollector(
                collector = collector,
                source = source
            )
        )
    }
}
