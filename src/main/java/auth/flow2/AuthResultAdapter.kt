package auth.flow2

import com.amazonaws.mobileconnectors.cognitoidentityprovider.util.CognitoIdentityProviderClientConfig
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe

/**
 * host is cast to AuthRepository on each use; any other host throws ClassCastException. (The
 * prebooking cancellation result listener that stood here is CancelPrebookingResultListener.)
 */
class AuthResultAdapter(
    private val host: Any
) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        val repository = host as AuthRepository
        // The previous threshold is kept so that RefreshTokensCallback receives it together with
        // the emitter.
        val threshold = CognitoIdentityProviderClientConfig.getRefreshThreshold()
        // 30 minutes
        CognitoIdentityProviderClientConfig.setRefreshThreshold(1800000L)
        repository.awsCognitoAuthPlugin.getEscapeHatch().getTokens(
            RefreshTokensCallback(threshold, emitter)
        )
    }
}
