/*
 * Either Success or an Error wrapping an Exception.
 */
package result

sealed class ExceptionResult {
    data object Success : ExceptionResult()

    data class Error(val error: Exception) : ExceptionResult()
}
