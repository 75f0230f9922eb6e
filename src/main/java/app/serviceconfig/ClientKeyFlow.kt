/*
 * A cold Flow that maps each upstream ServiceConfig emission to its adyen client key, emitting one
 * string per config, including repeated values.
 */
package app.serviceconfig

import io.jallalio.neptune.core.network.client.servicediscovery.model.ServiceConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClientKeyFlow(private val upstream: Flow<ServiceConfig>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect { config ->
            collector.emit(config.adyen.clientKey)
        }
    }

}
