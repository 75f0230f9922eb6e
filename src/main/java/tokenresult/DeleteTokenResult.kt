package tokenresult

/**
 * Outcome of removing a push token from the notification backend.
 */
sealed class DeleteTokenResult {
    data object Success : DeleteTokenResult()
    data object Failure : DeleteTokenResult()
}
