/*
 * Signals whether a cancellation succeeded or failed, with no payload.
 */
package trip.feedback

sealed class CancelResult {
    companion object

    data object Error : CancelResult()
    data object Success : CancelResult()
}
