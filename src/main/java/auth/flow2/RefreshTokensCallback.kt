/*
 * Callback for a forced Cognito token refresh that signals a CompletableEmitter when the refresh
 * finishes. It restores the refresh threshold given at construction on both success and failure,
 * so a temporary threshold change does not outlive the refresh.
 */
package auth.flow2

import app.money.skipIfReleased
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.results.Tokens
import com.amazonaws.mobileconnectors.cognitoidentityprovider.util.CognitoIdentityProviderClientConfig
import io.reactivex.rxjava3.core.CompletableEmitter
import logging.Logger

class RefreshTokensCallback(
    private val refreshThreshold: Long,
    private val onComplete: CompletableEmitter
) : Callback<Tokens> {
    override fun onResult(result: Tokens) {
        // Restore the original refresh threshold
        CognitoIdentityProviderClientConfig.setRefreshThreshold(refreshThreshold)
        onComplete.skipIfReleased()
    }

    /**
     * Failure calls the same completion helper as onResult, so the error appears only in the log
     * and not on the emitter.
     */
    override fun onError(exception: Exception) {
        // Restore the original refresh threshold
        CognitoIdentityProviderClientConfig.setRefreshThreshold(refreshThreshold)
        Logger.error(exception, "AuthFlow - Force refreshing tokens failed")
        onComplete.skipIfReleased()
    }
}
