/*
 * Turns SuccessOnlyFlow's untyped stream into a Flow of ServiceConfig. Each collect wraps the
 * downstream collector, which then unwraps the config from every value it receives.
 */
package app.iot.connection

import io.jallalio.neptune.core.network.client.servicediscovery.model.ServiceConfig
import app.session3.ServiceConfigState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ServiceConfigFlow(successFlow: SuccessOnlyFlow) : Flow<ServiceConfig> {

    private val upstream: Flow<Any?> = successFlow

    override suspend fun collect(collector: FlowCollector<ServiceConfig>) {
        upstream.collect(ServiceConfigCollector(collector))
    }

    private class ServiceConfigCollector(private val downstream: FlowCollector<ServiceConfig>) :
        FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // The cast relies on SuccessOnlyFlow letting only LoadedState through, and any other
            // value would throw ClassCastException here.
            val serviceConfig: ServiceConfig = (value as ServiceConfigState.LoadedState).config
            downstream.emit(serviceConfig)
        }
    }
}
