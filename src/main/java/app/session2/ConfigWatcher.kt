/*
 * Wraps a SettingsReader given at construction; no other members are declared.
 */
package app.session2

import app.config.SettingsReader

class ConfigWatcher(
    private val configProvider: SettingsReader
)
