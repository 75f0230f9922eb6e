/*
 * Filters a ServiceConfigState StateFlow down to LoadedState values and re-emits them as Any? for
 * ServiceConfigFlow to cast, dropping every other state.
 */
package app.iot.connection

import app.session3.ServiceConfigState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class SuccessOnlyFlow(stateFlow: MutableStateFlow<ServiceConfigState>) : Flow<Any?> {

    private val upstream: Flow<ServiceConfigState> = stateFlow

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(SuccessOnlyCollector(collector))
    }

    internal class SuccessOnlyCollector(private val downstream: FlowCollector<Any?>) :
        FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Dropped states emit nothing, so collectors wait through loading and errors until the
            // next LoadedState.
            if (value is ServiceConfigState.LoadedState) {
                downstream.emit(value)
            }
        }
    }
}
