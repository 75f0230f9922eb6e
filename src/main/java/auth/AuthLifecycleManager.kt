package auth

import io.reactivex.rxjava3.core.Completable

interface AuthLifecycleManager {
    fun refreshSession()

    fun isSignedIn(): Boolean

    /**
     * Returns a Completable instead of throwing, so callers check the result.
     */
    fun signOut(): Completable

}
