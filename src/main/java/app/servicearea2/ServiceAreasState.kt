package app.servicearea2

import app.config.model.ConfigEnum

/**
 * A service-area answer forced from the settings for trying the app; None leaves the cache and the
 * API in charge.
 */
enum class ServiceAreasState(override val value: String) : ConfigEnum<ServiceAreasState> {
    None("none"),
    PreCachedData("pre_cached_data"),
    NoServiceAreas("no_service_areas"),
    Exception("exception"),
    Error("error");

    override val enumEntries: List<ServiceAreasState>
        get() = entries
}
