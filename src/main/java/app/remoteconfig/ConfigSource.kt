/*
 * Declares the contract for a remote key-value configuration: an observable fetch status, a
 * suspending fetch, defaults setup and typed lookups by key.
 */
package app.remoteconfig

import app.model.RemoteConfigFetchState
import kotlinx.coroutines.flow.StateFlow

interface ConfigSource {
    val status: StateFlow<RemoteConfigFetchState>
    suspend fun fetch()
    fun setDefaults(defaults: Map<String, Any?>, ignoreCacheExpiration: Boolean)
    fun getBoolean(key: String): Boolean
    fun getString(key: String): String
    fun getInt(key: String): Int
    fun getAll(): LinkedHashMap<String, String>
    fun getLong(key: String): Long
}
