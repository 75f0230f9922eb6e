/*
 * Contract for registering and unregistering a Firebase token, each emitting a typed result
 * through a Single.
 */
package pushNotifications

import io.reactivex.rxjava3.core.Single
import tokenresult.DeleteTokenResult
import tokenresult.SaveTokenResult

interface TokenRepository {

    fun registerToken(firebaseToken: String): Single<SaveTokenResult>

    fun unregisterToken(firebaseToken: String): Single<DeleteTokenResult>
}
