/*
 * Maps each ZenteVanState from the upstream StateFlow to a visibility Boolean. Order states take
 * the order debug flag from configProvider; every other state, null included, is visible.
 */
package app.init

import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import zentevan.ZenteVanFlags
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class ZenteVanDebugFlow(
    private val upstream: StateFlow<ZenteVanState?>,
    private val debugFeatures: ZenteVanDebugDependencies
) : Flow<Boolean> {
    /**
     * Each collector starts its own upstream collection, so the flag is read again on every state
     * it receives.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { zenteVanState: ZenteVanState? ->
            val isVisible = if (zenteVanState is ZenteVanState.Order) {
                debugFeatures.configProvider.readValue(ZenteVanFlags.orderDebugFlag)
            } else {
                true
            }
            collector.emit(isVisible)
        }
    }
}
