/*
 * Two-valued result that marks an operation as succeeded or failed, without data.
 */
package app.result

sealed interface Outcome {
    data object Success : Outcome
    data object Error : Outcome
}
