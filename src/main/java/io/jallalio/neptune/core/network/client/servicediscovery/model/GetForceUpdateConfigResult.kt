/*
 * Models a force-update config fetch as either success carrying the config or one shared error.
 */
package io.jallalio.neptune.core.network.client.servicediscovery.model

import logging.Logger

sealed class GetForceUpdateConfigResult {

    data class Success(
        val forceUpdateConfig: ForceUpdateConfig
    ) : GetForceUpdateConfigResult()

    data object Error : GetForceUpdateConfigResult()

    companion object {

        /**
         * Logs the throwable, then returns Error without it, so callers cannot see the cause.
         */
        fun from(throwable: Throwable): GetForceUpdateConfigResult {
            Logger.error(throwable, "Failed to get force update config")
            return Error
        }
    }
}
