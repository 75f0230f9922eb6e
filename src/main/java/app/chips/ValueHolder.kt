/*
 * Wraps a selected value and marks whether the local or the remote chip holds it.
 */
package app.chips

sealed interface ValueHolder<out T> {

    val value: T

    data class LocalValue<out T>(override val value: T): ValueHolder<T>

    data class RemoteValue<out T>(override val value: T): ValueHolder<T>

}
