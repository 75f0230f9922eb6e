package smartcard

/**
 * Only Error carries data; the other states are singletons, so a when over them needs no else
 * branch.
 */
sealed class AuthenticationState {
    /**
     * The state before any authentication has taken place.
     */
    data object Initial : AuthenticationState()

    /**
     * The device is currently authenticating with the smart card.
     */
    data object AuthenticationPending : AuthenticationState()

    /**
     * The device is authenticated with the smart card.
     */
    data object Success : AuthenticationState()

    /**
     * Authentication failed with the given status word.
     */
    data class Error(val responseCode: StatusWord) : AuthenticationState()
}
