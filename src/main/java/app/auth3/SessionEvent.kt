package app.auth3

/**
 * What happened to the Cognito session: None after a refresh, SessionExpired when an active
 * session was lost.
 */
sealed class SessionEvent {
    data object None : SessionEvent()
    data object SessionExpired : SessionEvent()
}
