/*
 * Filters an execution status flow down to the values in the shared terminal status list and
 * forwards them unchanged.
 */
package app.zentevan

import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.ExecutionStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the execution statuses Cancelled, NoShow, Aborted and Delivered.
 */
class TerminalStatusFlow(
    private val source: Flow<ExecutionStatus?>,
) : Flow<ExecutionStatus?> {
    override suspend fun collect(collector: FlowCollector<ExecutionStatus?>) {
        source.collect(
            TerminalStatusFilter(collector)
        )
    }

    class TerminalStatusFilter(private val downstream: FlowCollector<ExecutionStatus?>) :
        FlowCollector<ExecutionStatus?> {
        override suspend fun emit(value: ExecutionStatus?) {
            // A null status is never in the list, so it is dropped. Repeated terminal statuses are
            // all forwarded, since nothing here removes duplicates.
            if (TripInfoSources.terminalStatuses.contains(value)) {
                downstream.emit(value)
            }
        }
    }
}
