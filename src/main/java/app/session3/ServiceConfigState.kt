/*
 * Sealed set of states for fetching a service config: initial, loading, error, and loaded. Only
 * the loaded state carries the config. The object states print short names for logging.
 */
package app.session3

import io.jallalio.neptune.core.network.client.servicediscovery.model.ServiceConfig

sealed class ServiceConfigState {
    data object InitialState : ServiceConfigState() {
        override fun toString() =
            "Initial"
    }

    data object LoadingState : ServiceConfigState() {
        override fun toString() =
            "Loading"
    }

    data object ErrorState : ServiceConfigState() {
        override fun toString() =
            "Error"
    }

    data class LoadedState(val config: ServiceConfig) : ServiceConfigState() {
        override fun toString() =
            "Loaded(config=$config)"

    }
}
