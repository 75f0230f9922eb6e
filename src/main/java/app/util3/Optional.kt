/*
 * Wraps a value that may be null; it is present when non-null.
 */
package app.util3

data class Optional<T: Any?>(
    val value: T?
) {
    val isPresent: Boolean
        get() = value != null
}
