package app.config

/**
 * An interface for consuming [SettingsSource] instances.
 */
interface BatchConsumer {

    /**
     * Consumes an array of [SettingsSource] instances.
     */
    fun consume(vararg sources: SettingsSource)
}
