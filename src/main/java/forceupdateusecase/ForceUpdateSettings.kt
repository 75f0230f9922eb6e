package forceupdateusecase

import app.forceupdate2.ForceUpdateKeys
import app.preferences.TypedPreferences
import java.util.Date

/**
 * The force-update values kept in the user preferences, read with their defaults.
 */
class ForceUpdateSettings(private val preferences: TypedPreferences) {

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(setting: ForceUpdateKeys.Setting<T>): T =
        when (val default = setting.default) {
            is Boolean -> preferences.getBoolean(setting.key, default)
            is Long -> preferences.getLong(setting.key, default)
            else -> throw IllegalArgumentException("Unsupported setting ${setting.key}")
        } as T

    fun set(setting: ForceUpdateKeys.Setting<Boolean>, value: Boolean) {
        preferences.putBoolean(setting.key, value)
    }

    /**
     * When the app last blocked for a force update, or null if it never did.
     */
    fun blockingTimestamp(): Long? =
        preferences.getLong(ForceUpdateKeys.forceUpdateBlockingKey, -1L).takeIf { it >= 0 }
}

/**
 * The current time of the force-update checks.
 */
fun interface ForceUpdateClock {
    fun now(): Date
}
