package app.referral

import app.config.SettingsFactory

/**
 * Whether the referral programme is offered: the side menu shows its entry only when this setting
 * is on (off unless the remote config turns it on).
 */
val NavigationEntryFlag = SettingsFactory("referral").registerSetting("referral_program_enabled", false)
