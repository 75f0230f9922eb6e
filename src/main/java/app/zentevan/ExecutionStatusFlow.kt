/*
 * Maps each trip info held by a state flow to its execution status, and passes null downstream
 * whenever the trip info itself is null.
 */
package app.zentevan

import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.ExecutionStatus
import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.TripInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class ExecutionStatusFlow(
    private val source: StateFlow<TripInfo?>,
) : Flow<ExecutionStatus?> {
    override suspend fun collect(collector: FlowCollector<ExecutionStatus?>) {
        source.collect(
            ExecutionStatusCollector(collector)
        )
    }

    class ExecutionStatusCollector(
        private val downstream: FlowCollector<ExecutionStatus?>,
    ) : FlowCollector<TripInfo?> {
        override suspend fun emit(value: TripInfo?) {
            // Distinct trip infos that share a status each emit it again, so downstream may see
            // the same status several times in a row.
            downstream.emit(value?.executionStatus)
        }
    }
}
