package app.config

import app.config.model.SlotEntry

/**
 * A source of config options, as consumed by a [BatchConsumer].
 */
interface SettingsSource {

    /**
     * Gets all config options entries
     */
    fun getSettings(): List<SlotEntry<*>>
}
