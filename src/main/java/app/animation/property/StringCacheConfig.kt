package app.animation.property

/**
 * Description for a cache storing [String]s.
 *
 * @property scope whether the cache is scoped to the app or to a user.
 * @property topic identifier for the topic of the cache.
 * @property maxSize maximum number of entries to store in the cache at once.
 */
data class StringCacheConfig(
    val scope: CacheScope,
    val topic: StringCacheTopic,
    val maxSize: Int,
)
