package app.config.model

/**
 * An option that is only read from the device's own settings.
 */
class ConfigKey<T>(
    default: T,
    min: Number?,
    max: Number?,
    key: String,
    logging: Boolean,
    localEdits: Boolean = false,
) : ConfigOptionBase<T>(default, min, max, key, logging, localEdits)
