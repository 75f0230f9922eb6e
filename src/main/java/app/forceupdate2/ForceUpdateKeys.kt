package app.forceupdate2

import app.preferences.PrefKey

object ForceUpdateKeys {

    /**
     * Preference key for the force-update blocking timestamp.
     */
    val forceUpdateBlockingKey = PrefKey("FORCE_UPDATE_BLOCKING_TIMESTAMP")

    /**
     * Set once an update was found required; it keeps the check on even when it is disabled.
     */
    val forceUpdateActivated = Setting(PrefKey("FORCE_UPDATE_ACTIVATED"), false)

    /**
     * How long scheduled updates are ignored after the app blocked for one.
     */
    val gracePeriodMinutes = Setting(PrefKey("FORCE_UPDATE_GRACE_PERIOD_MINUTES"), 30L)

    /**
     * A stored force-update value and the value read when none is stored.
     */
    class Setting<T : Any>(val key: PrefKey, val default: T)
}
