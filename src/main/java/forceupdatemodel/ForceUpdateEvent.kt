package forceupdatemodel

import io.jallalio.neptune.core.network.client.servicediscovery.model.ForceUpdateConfig

/**
 * Events of the force-update config fetch that the check turns into a ForceUpdateState.
 */
sealed class ForceUpdateEvent {
    data object Started : ForceUpdateEvent()
    data object Reset : ForceUpdateEvent()
    data class ConfigFetched(val forceUpdateConfig: ForceUpdateConfig) : ForceUpdateEvent()
    data object Failed : ForceUpdateEvent()
}
