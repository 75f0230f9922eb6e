/*
 * Outcome without payload: Success or Error, both singletons.
 */
package result

sealed class SimpleResult {
    data object Success : SimpleResult()

    data object Error : SimpleResult()
}
