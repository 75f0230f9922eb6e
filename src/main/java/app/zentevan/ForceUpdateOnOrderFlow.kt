package app.zentevan

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState

/**
 * Triggers a force update check for each order state.
 */
class ForceUpdateOnOrderFlow(
    private val source: OrderStateFlow,
    private val dependencies: ForceUpdateDependencies,
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(
            ForceUpdateOnOrderCollector(collector, dependencies)
        )
    }

    class ForceUpdateOnOrderCollector(
        private val downstream: FlowCollector<Unit>,
        private val dependencies: ForceUpdateDependencies,
    ) :
        FlowCollector<ZenteVanState> {
        override suspend fun emit(value: ZenteVanState) {
            // Runs once per Order emission, including repeats. Unit is emitted only after
            // refresh returns. If refresh throws, collection stops and downstream gets
            // nothing.
            dependencies.forceUpdateRepository.refresh()
            downstream.emit(Unit)
        }
    }
}
