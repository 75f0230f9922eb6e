/*
 * Requests suggested addresses again each time the terminal status flow passes on a status, then
 * signals Unit downstream.
 */
package app.zentevan

import io.jallalio.neptune.shared.trip.flow.experience.client.tripinfo.model.ExecutionStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuggestionsResetFlow(
    private val source: TerminalStatusFlow,
    private val sources: TripInfoSources,
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(
            SuggestionsResetCollector(collector, sources)
        )
    }

    class SuggestionsResetCollector(
        private val downstream: FlowCollector<Unit>,
        private val sources: TripInfoSources,
    ) : FlowCollector<ExecutionStatus?> {

        /**
         * The status value is ignored, so every terminal status triggers the same call. If that
         * call throws, collection stops before Unit is emitted.
         */
        override suspend fun emit(value: ExecutionStatus?) {
            sources.zenroVioRepository.acquireSuggestedAddresses()
            downstream.emit(Unit)
        }
    }
}
