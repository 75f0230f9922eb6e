/*
 * Declares the basic key-value operations for booleans, strings and string sets. Its defaults let
 * callers write a boolean without passing the onlyIfAbsent or commit flags, and read a string set
 * that falls back to empty.
 */
package app.preferences

interface Preferences {
    fun putBoolean(key: PrefKey, value: Boolean, onlyIfAbsent: Boolean = false, commit: Boolean = false)
    fun putString(key: PrefKey, value: String?)
    fun getStringSet(key: PrefKey, defaultValue: Set<String> = emptySet()): Set<String>
    fun appendStringSet(key: PrefKey, value: Set<String>, limit: Int)
    fun getString(key: PrefKey, defaultValue: String?): String?
    fun appendString(key: PrefKey, value: String, limit: Int)
    fun remove(key: PrefKey, commit: Boolean)
    fun contains(key: PrefKey): Boolean
    fun getBoolean(key: PrefKey, defaultValue: Boolean): Boolean
}
