/*
 * Either Success or an Error wrapping any Throwable.
 */
package result

sealed class ThrowableResult {
    data object Success : ThrowableResult()

    data class Error(val error: Throwable) : ThrowableResult()
}
