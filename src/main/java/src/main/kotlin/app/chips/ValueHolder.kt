/*
 * Wraps one value, tagged by two subclasses as local or remote.
 */
package app.chips

sealed class ValueHolder<T> {
    abstract val value: T

    data class Local<T>(override val value: T) : ValueHolder<T>()

    data class Remote<T>(override val value: T) : ValueHolder<T>()
}
