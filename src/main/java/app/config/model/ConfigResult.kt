package app.config.model

/**
 * Both values of a remote option and whether the local one is in use.
 */
data class ConfigResult<T>(
    val remoteValue: T,
    val localValue: T,
    val isLocal: Boolean,
)
