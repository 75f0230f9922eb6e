package tokenresult

/**
 * Outcome of registering a push token with the notification backend.
 */
sealed class SaveTokenResult {
    data object Success : SaveTokenResult()
    data object Failure : SaveTokenResult()
}
