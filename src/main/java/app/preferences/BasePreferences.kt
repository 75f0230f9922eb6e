/*
 * Backs the Preferences interface with one private Android SharedPreferences file whose name is
 * chosen by the subclass. Each method reads or writes the value stored under the key's name. Most
 * methods lock on this instance, so a read-modify-write such as the bounded set append is not
 * interleaved by another thread using the same object. Writes go through an editor that is applied
 * asynchronously unless a commit flag asks for a synchronous write.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * Base implementation that wraps [SharedPreferences].
 *
 * Synchronisation is done on the instance level (no locking across multiple instances of [BasePreferences]).
 */
abstract class BasePreferences(context: Context, name: String) : Preferences {
    val preferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    override fun putBoolean(key: PrefKey, value: Boolean, onlyIfAbsent: Boolean, commit: Boolean) {
        synchronized(this) {
            // When onlyIfAbsent is set, an existing value under the key is left untouched, so the
            // call only seeds a missing value.
            if (!onlyIfAbsent || !preferences.contains(key.name)) {
                preferences.edit().let {
                    it.putBoolean(key.name, value)
                    if (commit) {
                        it.commit()
                    } else {
                        it.apply()
                    }
                }
            }
        }
    }

    override fun contains(key: PrefKey) = preferences.contains(key.name)

    override fun putString(key: PrefKey, value: String?) {
        synchronized(this) {
            preferences.edit().putString(key.name, value).apply()
        }
    }

    override fun getStringSet(key: PrefKey, defaultValue: Set<String>): Set<String> {
        synchronized(this) {
            // orEmpty turns a null result into an empty set.
            return preferences.getStringSet(key.name, defaultValue).orEmpty()
        }
    }

    override fun appendStringSet(key: PrefKey, value: Set<String>, limit: Int) {
        synchronized(this) {
            val current = preferences.getStringSet(key.name, null).orEmpty()

            // Subtracting value and then adding it back places value's entries last, so
            // takeLast(limit) keeps them and drops entries from the front of current's iteration
            // order. For example, current iterating as a,b,c with value {b} and limit 2 gives
            // a,c,b and stores {c,b}. A negative limit makes takeLast throw.
            preferences.edit().putStringSet(
                key.name,
                ((current - value) + value)
                    .toList()
                    .takeLast(limit)
                    .toSet(),
            ).apply()
        }
    }

    override fun appendString(key: PrefKey, value: String, limit: Int) {
        appendStringSet(key, setOf(value), limit)
    }

    override fun getString(key: PrefKey, defaultValue: String?): String? {
        synchronized(this) {
            return preferences.getString(key.name, defaultValue)
        }
    }

    override fun remove(key: PrefKey, commit: Boolean) {
        synchronized(this) {
            preferences.edit().let {
                it.remove(key.name)
                if (commit) {
                    it.commit()
                } else {
                    it.apply()
                }
            }
        }
    }

    /**
     * Reads a boolean value for the given key.
     *
     * @param key to look up preference with
     * @param defaultValue to return when key cannot be found
     * @return preference value when key is found, `defaultValue` otherwise
     */
    override fun getBoolean(key: PrefKey, defaultValue: Boolean): Boolean {
        synchronized(this) {
            return preferences.getBoolean(key.name, defaultValue)
        }
    }
}
