package app.remoteconfig

import app.model.RemoteConfigFetchState
import uj0.l1_2

/**
 * Key-value config with defaults and a remote fetch; status reports the latest fetch.
 */
interface ConfigSource {
    val status: l1_2<RemoteConfigFetchState>
    suspend fun fetch()
    fun setDefaults(defaults: LinkedHashMap<String, Any>, ignoreCacheExpiration: Boolean)
    fun getBoolean(key: String): Boolean
    fun getString(key: String): String
    fun getInt(key: String): Int
    fun getAll(): LinkedHashMap<String, Any>
    fun getLong(key: String): Long
}
