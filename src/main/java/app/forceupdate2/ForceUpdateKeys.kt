package app.forceupdate2

import app.preferences.PrefKey

object ForceUpdateKeys {

    /**
     * Preference key for the force-update blocking timestamp.
     */
    val forceUpdateBlockingKey = PrefKey("FORCE_UPDATE_BLOCKING_TIMESTAMP")
}
