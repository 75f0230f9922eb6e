package app.session3

import io.jallalio.neptune.core.network.client.servicediscovery.model.ServiceConfig

/**
 * Load lifecycle of the service config. Only Loaded carries a config, so callers must match on the
 * state to reach it.
 */
internal sealed class ServiceConfigState {
    data object Initial : ServiceConfigState() {
        override fun toString() =
            "Initial"
    }

    data object Loading : ServiceConfigState() {
        override fun toString() =
            "Loading"
    }

    data object Error : ServiceConfigState() {
        override fun toString() =
            "Error"
    }

    data class Loaded(val config: ServiceConfig) : ServiceConfigState() {
        override fun toString() =
            "Loaded(config=$config)"

    }
}
