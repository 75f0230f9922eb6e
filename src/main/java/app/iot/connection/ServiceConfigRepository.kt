/*
 * Keeps the service config load state in a MutableStateFlow that starts at InitialState. refresh
 * sets LoadingState, awaits the discovery client, and then publishes LoadedState with the config
 * or ErrorState. configFlow chains SuccessOnlyFlow and ServiceConfigFlow over that state so that
 * only loaded configs are emitted.
 */
package app.iot.connection

import io.jallalio.neptune.core.network.client.servicediscovery.model.GetServiceConfigResult
import app.session3.ServiceConfigState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ServiceConfigRepository(
    private val serviceDiscoveryClient: config2.ServiceConfigSource
) : ServiceConfigSource {

    private val loadState: MutableStateFlow<ServiceConfigState> =
        MutableStateFlow<ServiceConfigState>(ServiceConfigState.InitialState)

    override fun getLoadState(): StateFlow<ServiceConfigState> = this.loadState.asStateFlow()

    override suspend fun refresh() {
        loadState.value = ServiceConfigState.LoadingState

        val result = serviceDiscoveryClient.getServiceConfig()
        this.loadState.emit(
            when (result) {
                is GetServiceConfigResult.Success -> ServiceConfigState.LoadedState(result.serviceConfig)
                is GetServiceConfigResult.Error -> ServiceConfigState.ErrorState
            }
        )
    }

    /**
     * Each access builds a new chain. Because a StateFlow hands its current value to a new
     * collector, a config that is already loaded arrives at once.
     */
    override val configFlow: ServiceConfigFlow
        get() = ServiceConfigFlow(SuccessOnlyFlow(this.loadState))
}
