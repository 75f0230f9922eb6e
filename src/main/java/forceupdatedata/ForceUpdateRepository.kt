package forceupdatedata

import config2.ServiceConfigSource
import forceupdatemodel.ForceUpdateEvent
import io.jallalio.neptune.core.network.client.servicediscovery.model.GetForceUpdateConfigResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Fetches the force-update config file through service discovery and publishes each fetch as
 * events: Started, then ConfigFetched or Failed. The last event is replayed to new collectors.
 */
class ForceUpdateRepository(
    private val serviceDiscoveryClient: ServiceConfigSource
) {

    private val eventFlow = MutableSharedFlow<ForceUpdateEvent>(replay = 1)

    val events: Flow<ForceUpdateEvent>
        get() = eventFlow

    suspend fun fetch() {
        eventFlow.emit(ForceUpdateEvent.Started)
        val event = when (val result = serviceDiscoveryClient.getForceUpdateConfig()) {
            is GetForceUpdateConfigResult.Success -> ForceUpdateEvent.ConfigFetched(result.forceUpdateConfig)
            is GetForceUpdateConfigResult.Error -> ForceUpdateEvent.Failed
        }
        eventFlow.emit(event)
    }

    /**
     * Forgets the last fetch; collectors see Reset.
     */
    suspend fun reset() {
        eventFlow.emit(ForceUpdateEvent.Reset)
    }
}
