/*
 * Backs each configured topic with a string set in app or user preferences, chosen by the config's
 * scope, plus a StateFlow seeded from that set at construction. putValues writes preferences first
 * and then refreshes the flow. A topic without a config throws IllegalArgumentException.
 */
package app.locale

import app.animation.property.CacheScope
import app.animation.property.StringCacheConfig
import app.animation.property.StringCacheTopic
import app.preferences.CommonPreferences
import app.preferences.PrefKey
import app.preferences.Preferences
import app.preferences.TypedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CacheStoreImpl(
    private val appPreferences: CommonPreferences,
    private val userPreferences: TypedPreferences,
    cacheConfigs: Set<StringCacheConfig>,
) : CacheStore {
    private val caches: Map<StringCacheTopic, Cache>

    init {
        // Duplicate topics fail construction with IllegalArgumentException, because associateBy
        // would otherwise keep only the last config for each topic.
        require(cacheConfigs.distinctBy { it.topic }.size == cacheConfigs.size) {
            "Entries of cacheConfigs must contain unique StringCacheTopic, cacheConfigs=$cacheConfigs"
        }
        caches = cacheConfigs.associateBy({ it.topic }) { config: StringCacheConfig ->
            val topic = config.topic
            val maxSize = config.maxSize
            val preferences: Preferences = when (config.scope) {
                CacheScope.App -> appPreferences
                CacheScope.User -> userPreferences
            }
            // The topic's name is the preference key, so renaming a topic leaves its stored set
            // behind under the old key.
            val prefKey = PrefKey(topic.name)
            Cache(
                strings = MutableStateFlow(
                    preferences.getStringSet(prefKey),
                ),
                preferences = preferences,
                prefKey = prefKey,
                maxSize = maxSize,
            )
        }
    }

    override fun putValues(
        cacheTopic: StringCacheTopic,
        vararg strings: String,
    ) {
        val cache = getCache(cacheTopic)
        // The strings join the stored set, which keeps at most maxSize entries.
        cache.preferences.appendStringSet(
            key = cache.prefKey,
            value = strings.toSet(),
            limit = cache.maxSize,
        )
        // Reading the set back, rather than adding the new strings to the flow, keeps the flow
        // equal to what preferences retained after the limit.
        cache.strings.value = cache.preferences.getStringSet(cache.prefKey)
    }

    override fun observeValues(
        cacheTopic: StringCacheTopic,
    ): StateFlow<Set<String>> = getCache(cacheTopic).strings

    fun getCache(
        topic: StringCacheTopic,
    ) = caches[topic] ?: throw IllegalArgumentException("No cache for $topic")

    data class Cache(
        val strings: MutableStateFlow<Set<String>>,
        val preferences: Preferences,
        val prefKey: PrefKey,
        val maxSize: Int,
    )
}
