package app.activityholder

/**
 * Holds the activity the app currently shows, or null when there is none.
 */
interface ActivityHolder<T> {
    fun get(): T?

    fun set(value: T?)
}
