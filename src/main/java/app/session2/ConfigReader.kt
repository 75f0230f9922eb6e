/*
 * Holds a SettingsReader as its only constructor dependency.
 */
package app.session2

import app.config.SettingsReader

class ConfigReader constructor(
    private val configProvider: SettingsReader
)
