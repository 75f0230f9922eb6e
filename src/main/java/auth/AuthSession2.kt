package auth

import io.reactivex.rxjava3.core.Completable

interface AuthSession2 {
    fun refreshSession()

    fun isSignedIn(): Boolean

    /**
     * Returns a Completable instead of throwing, so callers check the result.
     */
    fun signOut(): Completable

}
