package app.zentevan

import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class OrderStateFlow(
    private val source: StateFlow<ZenteVanState>,
) : Flow<ZenteVanState> {
    override suspend fun collect(collector: FlowCollector<ZenteVanState>) {
        source.collect(
            OrderStateFilter(collector)
        )
    }

    class OrderStateFilter(private val downstream: FlowCollector<ZenteVanState>) :
        FlowCollector<ZenteVanState> {
        /**
         * Only Order states pass and all other ZenteVanState values are dropped. Repeated Order
         * values are not deduplicated, so each one reaches downstream.
         */
        override suspend fun emit(value: ZenteVanState) {
            if (value is ZenteVanState.Order) {
                downstream.emit(value)
            }
        }
    }
}
