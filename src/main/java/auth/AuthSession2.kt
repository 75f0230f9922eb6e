package auth

import result.SignOutResult

interface AuthSession2 {
    fun refreshSession()

    fun isSignedIn(): Boolean

    /**
     * Returns a SignOutResult instead of throwing, so callers check the result.
     */
    fun signOut(): SignOutResult

}
