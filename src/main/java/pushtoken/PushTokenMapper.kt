/*
 * Maps a fetched TokenResult to the unregister call on the owning source's notification client.
 */
package pushtoken

import app.outcome.TokenResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import tokenresult.DeleteTokenResult

internal class PushTokenMapper(
    private val tokenSource: FirebasePushTokenSource
) : Function<TokenResult, Single<DeleteTokenResult>> {

    /**
     * The when has no else branch, so adding another TokenResult subtype stops this from compiling
     * instead of letting it fall through.
     */
    override fun apply(tokenResult: TokenResult): Single<DeleteTokenResult> {
        // An error result maps to the Failure outcome and sends nothing.
        return when (tokenResult) {
            is TokenResult.Success -> tokenSource.notificationClient.unregisterToken(tokenResult.token)
            is TokenResult.Error -> Single.just(DeleteTokenResult.Failure)
        }
    }
}
