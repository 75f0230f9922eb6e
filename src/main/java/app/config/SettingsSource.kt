package app.config

import app.settings.RegisteredConfigKey

/**
 * A source of config options, as consumed by a [BatchConsumer].
 */
interface SettingsSource {

    /**
     * Gets all config options entries
     */
    fun getSettings(): List<RegisteredConfigKey<*>>
}
