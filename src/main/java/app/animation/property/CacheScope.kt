package app.animation.property

/**
 * Scope of a cache.
 */
enum class CacheScope {

    /**
     * A state not related to a user.
     */
    App,

    /**
     * A state scoped to a specific user.
     */
    User,

}
