package auth

import app.source.ItemSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The signed-in customer's id and ID token, read from the auth session (the debug "More info"
 * screen shows them); each is null while no session holds it.
 */
class AuthSessionProvider(private val authSession: ItemSource) {

    suspend operator fun invoke(): Pair<String?, String?> = withContext(Dispatchers.IO) {
        Pair(runCatching { authSession.subtitle }.getOrNull(), runCatching { authSession.title }.getOrNull())
    }
}
