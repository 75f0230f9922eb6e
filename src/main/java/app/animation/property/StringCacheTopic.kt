package app.animation.property

/**
 * Topic for configuring a string cache.
 */
data class StringCacheTopic(val name: String)
