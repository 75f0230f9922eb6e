/*
 * Turns each value of an event state flow into a connection-state check, then sends a Unit signal
 * downstream.
 */
package app.zentevan

import app.util.event.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Consumes each event by checking the connection state, then emits [Unit].
 */
class ReconnectTriggerFlow(
    private val source: StateFlow<Event<Unit>>,
    private val dependencies: ReconnectDependencies,
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(
            ReconnectTriggerCollector(collector, dependencies)
        )
    }

    class ReconnectTriggerCollector(
        private val downstream: FlowCollector<Unit>,
        private val dependencies: ReconnectDependencies,
    ) : FlowCollector<Event<Unit>> {
        override suspend fun emit(value: Event<Unit>) {
            value.consume {
                dependencies.networkConnectivityRepository.checkConnectionState()
            }
            // Runs for every collected value once consume returns, whether or not consume ran its
            // block. Because the source is a StateFlow, an equal event value is not delivered
            // twice.
            downstream.emit(Unit)
        }
    }
}
