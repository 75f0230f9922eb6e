package app.config.model

import app.preferences.PrefKey

/**
 * An option served by remote config. A local value can stand in for the remote one; [mode] holds
 * the key of the stored flag that says whether it does.
 */
class SlotEntry<T>(
    default: T,
    min: Number?,
    max: Number?,
    key: String,
    logging: Boolean,
) : ConfigOptionBase<T>(default, min, max, key, logging, localEdits = false) {

    val mode: Lazy<PrefKey> = lazy { PrefKey("${key}_mode") }
}
