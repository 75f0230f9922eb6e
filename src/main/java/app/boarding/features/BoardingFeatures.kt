package app.boarding.features

import app.config.SettingsFactory

private val boardingSettings = SettingsFactory("boarding")

/**
 * Boards by a simple confirmation instead of the NFC tap, for trips that allow it. Off unless
 * remote config or the debug menu turns it on.
 */
val SIMPLE_BOARDING_ENABLED = boardingSettings.createSetting("simpleBoardingEnabled", false, overridable = true)
