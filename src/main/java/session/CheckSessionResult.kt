package session

/**
 * The outcome of a session check: an active session with its ID token, no session, or a failed
 * check.
 */
sealed class CheckSessionResult {
    data class ActiveSession(val idToken: String) : CheckSessionResult()
    data object NoSession : CheckSessionResult()
    data object Failure : CheckSessionResult()
}
