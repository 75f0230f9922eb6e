/*
 * Selects a preferences file whose name has an underscore and the namespace appended when a
 * namespace is given, and adds typed values on top of the base string and boolean access. Lists,
 * instants and dates are encoded into stored primitives: a list becomes one comma-joined string,
 * an instant its ISO text, and a date its epoch milliseconds. Each getter reverses its own
 * encoding. Reset clears the whole file synchronously.
 */
package app.preferences

import android.content.Context
import java.time.Instant
import java.time.format.DateTimeParseException
import java.util.Date
import logging.Logger

/**
 * Wraps a preferences file, optionally scoped by a namespace.
 */
class NamespacedPreferences(context: Context, namespace: String?) :
    BasePreferences(context, name = "io.jallalio.neptune.common" + namespace?.let { "_$it" }.orEmpty()), TypedPreferences {
    override fun putStringList(key: PrefKey, value: List<String>) = putString(key, value.joinToString(","))

    override fun putInstant(key: PrefKey, value: Instant) = putString(key, value.toString())

    override fun putDate(key: PrefKey, value: Date) = putLong(key, value.time)

    override fun putLong(key: PrefKey, value: Long) {
        synchronized(this) {
            preferences.edit().putLong(key.name, value).apply()
        }
    }

    override fun putInt(key: PrefKey, value: Int) {
        synchronized(this) {
            preferences.edit().putInt(key.name, value).apply()
        }
    }

    // Elements that contain a comma do not round-trip, so ["a,b"] is read back as [a, b]. An empty
    // list is stored as an empty string and read back as a one-element list holding an empty
    // string.
    override fun getStringList(key: PrefKey, defaultValue: List<String>) =
        getString(key, null)?.split(",") ?: defaultValue

    override fun getInt(key: PrefKey, defaultValue: Int): Int {
        synchronized(this) {
            return preferences.getInt(key.name, defaultValue)
        }
    }

    override fun getInstant(key: PrefKey, defaultValue: Instant?): Instant? {
        synchronized(this) {
            var value = defaultValue
            // The default is returned for a missing key and also, after logging, for stored text
            // that Instant.parse rejects.
            if (contains(key)) {
                val string = preferences.getString(key.name, "")
                try {
                    value = Instant.parse(string)
                } catch (e: DateTimeParseException) {
                    Logger.log("Failed to parse String to Instant for key, ket=$key, string=$string")
                }
            }
            return value
        }
    }

    override fun getLong(key: PrefKey, defaultValue: Long): Long {
        synchronized(this) {
            return preferences.getLong(key.name, defaultValue)
        }
    }

    override fun getDate(key: PrefKey, defaultValue: Date?): Date? {
        synchronized(this) {
            // Checking contains first means the 0 fallback is never used, and an absent key yields
            // defaultValue rather than the epoch.
            return if (contains(key)) {
                Date(preferences.getLong(key.name, 0))
            } else {
                defaultValue
            }
        }
    }

    override fun reset() = preferences.edit().clear().commit()
}
