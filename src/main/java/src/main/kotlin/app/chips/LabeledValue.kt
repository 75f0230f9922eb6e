/*
 * Pairs a value with a label, tagged by two subclasses as local or remote.
 */
package app.chips

sealed class LabeledValue<T> {
    abstract val value: T
    abstract val label: String

    data class Local<T>(override val value: T, override val label: String) : LabeledValue<T>()

    data class Remote<T>(override val value: T, override val label: String) : LabeledValue<T>()
}
