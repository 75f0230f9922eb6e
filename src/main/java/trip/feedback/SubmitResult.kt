/*
 * Either an error or a success holding the skip option, the reason options and the execution flag.
 */
package trip.feedback

sealed class SubmitResult {
    data object Error : SubmitResult()

    data class Success(
        val skip: TelvoZoOption,
        val reasons: List<TelvoZoOption>,
        val isInExecution: Boolean,
    ) : SubmitResult()
}
