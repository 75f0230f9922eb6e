/*
 * Models a service config fetch as either success carrying the config or an error carrying its
 * throwable.
 */
package io.jallalio.neptune.core.network.client.servicediscovery.model

import logging.Logger

sealed class GetServiceConfigResult {

    data class Success(
        val serviceConfig: ServiceConfig
    ) : GetServiceConfigResult()

    data class Error(
        val throwable: Throwable
    ) : GetServiceConfigResult()

    companion object {

        /**
         * Logs the failure before wrapping it, so an error built here is also logged.
         */
        fun from(throwable: Throwable): GetServiceConfigResult {
            Logger.error(throwable, "Failed to get service config")
            return Error(throwable)
        }
    }
}
