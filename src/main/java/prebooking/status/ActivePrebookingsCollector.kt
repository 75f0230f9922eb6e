/*
 * Turns each PrebookingInfo it receives into the list of prebookings waiting for execution and
 * passes that list downstream. A null value becomes an empty list, so every emission forwards a
 * list.
 */
package prebooking.status

import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.Prebooking
import io.jallalio.neptune.shared.trip.flow.prebooking.client.model.PrebookingInfo
import kotlinx.coroutines.flow.FlowCollector

class ActivePrebookingsCollector(
    private val collector: FlowCollector<List<Prebooking>>,
    private val source: ActivePrebookingsSource
) : FlowCollector<PrebookingInfo?> {
    override suspend fun emit(value: PrebookingInfo?) {
        collector.emit(
            when (value) {
                null -> emptyList()
                else -> source.filterForActivePrebookings.filterWaitingForExecution(value)
            }
        )
    }
}
