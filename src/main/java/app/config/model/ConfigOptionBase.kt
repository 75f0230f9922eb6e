package app.config.model

import app.preferences.PrefKey

/**
 * A config option: a [key] with a [default] value, optional bounds and whether reading it is
 * logged. [localEdits] marks an option that can be changed on the device; changing one of those
 * tells the config's observers so.
 */
sealed class ConfigOptionBase<T>(
    val default: T,
    val min: Number?,
    val max: Number?,
    val key: String,
    val logging: Boolean,
    val localEdits: Boolean,
) {
    /**
     * The key under which a local value of this option is stored.
     */
    val prefKey: PrefKey
        get() = PrefKey(key)
}
