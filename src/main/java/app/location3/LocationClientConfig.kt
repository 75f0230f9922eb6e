package app.location3

/**
 * Configuration which decides how the location updates
 * will be processed/be received etc.
 */
internal data class LocationClientConfig(
    /**
     * The interval in milliseconds at which location updates are preferred.
     */
    val updateIntervalInMillis: Long = 5000,
    /**
     * The fastest interval in milliseconds at which location updates are handled,
     * i.e. the lower limit of the update interval.
     */
    val fastestUpdateIntervalInMillis: Long = 2500,
)
