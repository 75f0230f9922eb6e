package app.loyalty

import app.config.SettingsFactory

/**
 * Whether the loyalty programme is offered: the side menu shows its entry only when this setting
 * is on (off unless the remote config turns it on).
 */
val ChallengeState = SettingsFactory("loyalty").registerSetting("loyalty_enabled", false)
