/*
 * Pairs a chip value with its display text. The subtype tells chipGroup whether the chip is local
 * or remote.
 */
package app.chips

sealed interface LabeledValue<out T> {

    val label: String
    val value: T

    data class LocalLabeledValue<out T>(
        override val value: T,
        override val label: String
    ) : LabeledValue<T>

    data class RemoteLabeledValue<out T>(
        override val value: T,
        override val label: String
    ) : LabeledValue<T>

}
