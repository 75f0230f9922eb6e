/*
 * Outcome of a log send: Success, None, or a Failure subtype, so callers can match every failure
 * at once.
 */
package remotelog

sealed class LogSendResult {
    data object Success : LogSendResult()
    data object None : LogSendResult()
    sealed class Failure : LogSendResult() {
        data object MaxMessageLimitReached : Failure()
        data object Unknown : Failure()
        data object Unauthorized : Failure()
    }
}
