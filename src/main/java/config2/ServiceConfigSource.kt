/*
 * Source of remote service configuration and force-update configuration, each fetched through a
 * suspending call that returns its own result model.
 */
package config2

import io.jallalio.neptune.core.network.client.servicediscovery.model.GetForceUpdateConfigResult
import io.jallalio.neptune.core.network.client.servicediscovery.model.GetServiceConfigResult

interface ServiceConfigSource {
    suspend fun getServiceConfig(): GetServiceConfigResult

    suspend fun getForceUpdateConfig(): GetForceUpdateConfigResult
}
