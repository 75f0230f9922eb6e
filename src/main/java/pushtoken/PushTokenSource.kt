package pushtoken

import io.reactivex.rxjava3.core.Single
import tokenresult.DeleteTokenResult
import tokenresult.SaveTokenResult

interface PushTokenSource {
    fun registerToken(token: String): Single<SaveTokenResult>

    /**
     * Fetches the current Firebase token and removes it from the notification backend.
     */
    fun observeToken(): Single<DeleteTokenResult>
}
