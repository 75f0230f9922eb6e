// Stand-in for the AWS Mobile Client (not served at the SDK version used here), the Cognito
// plugin's escape hatch: it hands out the plugin's current tokens, refreshing the id token through
// the local user pool when it expires within CognitoIdentityProviderClientConfig's refresh threshold.
// As the real client, it is the credentials provider of the AWS IoT connection; it holds no
// identity pool, so it hands out anonymous credentials.
package com.amazonaws.mobile.client

import com.amazonaws.auth.AWSCredentials
import com.amazonaws.auth.AWSCredentialsProvider
import com.amazonaws.auth.AnonymousAWSCredentials
import com.amazonaws.mobile.client.results.Token
import com.amazonaws.mobile.client.results.Tokens
import com.amazonaws.mobileconnectors.cognitoidentityprovider.util.CognitoIdentityProviderClientConfig
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin

interface Callback<R> {
    fun onResult(result: R)
    fun onError(e: Exception)
}

class AWSMobileClient internal constructor(private val plugin: AWSCognitoAuthPlugin) : AWSCredentialsProvider {

    override fun getCredentials(): AWSCredentials = AnonymousAWSCredentials()

    override fun refresh() {}


    fun getTokens(): Tokens =
        Tokens(Token(plugin.currentIdToken(CognitoIdentityProviderClientConfig.getRefreshThreshold())))

    fun getTokens(callback: Callback<Tokens>) {
        val tokens = try {
            getTokens()
        } catch (e: Exception) {
            callback.onError(e)
            return
        }
        callback.onResult(tokens)
    }
}
