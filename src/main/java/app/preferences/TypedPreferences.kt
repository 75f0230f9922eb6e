/*
 * Extends the basic store with typed accessors for ints, longs, string lists, instants and dates,
 * with each getter taking a caller-supplied default. It also adds reset, whose Boolean result
 * reports whether clearing the store was written.
 */
package app.preferences

import java.time.Instant
import java.util.Date

interface TypedPreferences : Preferences {
    fun getStringList(key: PrefKey, defaultValue: List<String>): List<String>
    fun getInstant(key: PrefKey, defaultValue: Instant?): Instant?
    fun getInt(key: PrefKey, defaultValue: Int): Int
    fun putDate(key: PrefKey, value: Date)
    fun getDate(key: PrefKey, defaultValue: Date?): Date?
    fun putStringList(key: PrefKey, value: List<String>)
    fun putInt(key: PrefKey, value: Int)
    fun getLong(key: PrefKey, defaultValue: Long): Long
    fun putInstant(key: PrefKey, value: Instant)
    fun putLong(key: PrefKey, value: Long)
    fun reset(): Boolean
}
