package app.auth.state

/**
 * Whether the signed-in user was lost (the session expired) or not.
 */
sealed class UserLostState {
    data object LostUser : UserLostState()
    data object NotLost : UserLostState()
}
