// Stand-in for AWS Amplify Android's Cognito auth plugin (not rebuilt here). It talks to the local
// user pool (CognitoUserPoolHost) instead of Amazon Cognito and keeps the device side of the session:
// the signed-in user's tokens, in the app's preferences like Amplify does, so the session is signed
// out until a sign-in with a confirmed user's password succeeds, and stays signed in across starts
// until signOut. An id token is refreshed through the pool once it expires.
package com.amplifyframework.auth.cognito

import android.content.Context
import android.content.SharedPreferences
import com.amazonaws.mobile.client.AWSMobileClient
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.result.AuthResetPasswordResult
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.auth.result.AuthSignUpResult
import com.amplifyframework.auth.result.step.AuthCodeDeliveryDetails
import com.amplifyframework.auth.result.step.AuthNextResetPasswordStep
import com.amplifyframework.auth.result.step.AuthNextSignInStep
import com.amplifyframework.auth.result.step.AuthNextSignUpStep
import com.amplifyframework.auth.result.step.AuthResetPasswordStep
import com.amplifyframework.auth.result.step.AuthSignInStep
import com.amplifyframework.auth.result.step.AuthSignUpStep
import com.amplifyframework.core.Amplify
import com.amplifyframework.hub.HubChannel
import com.amplifyframework.hub.HubEvent
import org.json.JSONObject

class AWSCognitoAuthPlugin {

    private var preferences: SharedPreferences? = null
    private var resetUsername: String? = null
    private val escapeHatch = AWSMobileClient(this)

    /**
     * The configuration JSON is ignored here, unlike Amplify, which reads the user pool and client
     * settings from it; only the preferences are set up.
     */
    fun configure(configuration: JSONObject, context: Context) {
        preferences = context.getSharedPreferences("CognitoIdentityProviderCache", Context.MODE_PRIVATE)
    }

    fun getEscapeHatch(): AWSMobileClient = escapeHatch

    /**
     * Runs synchronously and throws AuthException, where Amplify's calls report through success
     * and error callbacks; clientMetadata is dropped instead of reaching Cognito's triggers.
     */
    fun signUp(username: String, password: String, clientMetadata: Map<String, String>): AuthSignUpResult {
        CognitoUserPoolHost.signUp(username, password)
        return AuthSignUpResult(
            false,
            AuthNextSignUpStep(AuthSignUpStep.CONFIRM_SIGN_UP_STEP, emptyMap(), AuthCodeDeliveryDetails(username)),
            username,
        )
    }

    fun confirmSignUp(username: String, code: String): AuthSignUpResult {
        CognitoUserPoolHost.confirmSignUp(username, code)
        return AuthSignUpResult(true, AuthNextSignUpStep(AuthSignUpStep.DONE, emptyMap(), null), username)
    }

    fun resendSignUpCode(username: String): AuthSignUpResult {
        CognitoUserPoolHost.resendSignUpCode(username)
        return AuthSignUpResult(
            false,
            AuthNextSignUpStep(AuthSignUpStep.CONFIRM_SIGN_UP_STEP, emptyMap(), AuthCodeDeliveryDetails(username)),
            username,
        )
    }

    fun resetPassword(username: String): AuthResetPasswordResult {
        CognitoUserPoolHost.resetPassword(username)
        resetUsername = username
        return AuthResetPasswordResult(
            false,
            AuthNextResetPasswordStep(
                AuthResetPasswordStep.CONFIRM_RESET_PASSWORD_WITH_CODE, emptyMap(), AuthCodeDeliveryDetails(username),
            ),
        )
    }

    fun confirmResetPassword(newPassword: String, code: String): AuthResetPasswordResult {
        val username = resetUsername ?: throw AuthException.InvalidParameterException("No password reset was started")
        CognitoUserPoolHost.confirmResetPassword(username, newPassword, code)
        resetUsername = null
        return AuthResetPasswordResult(true, AuthNextResetPasswordStep(AuthResetPasswordStep.DONE, emptyMap(), null))
    }

    /**
     * Sign-in here always ends at DONE, while Amplify can answer with further steps such as an MFA
     * code or a new password.
     */
    fun signIn(username: String, password: String): AuthSignInResult {
        val (idToken, refreshToken) = CognitoUserPoolHost.initiateAuth(username, password)
        store(idToken, refreshToken)
        Amplify.Hub.publish(HubChannel.AUTH, HubEvent("SIGNED_IN", username))
        return AuthSignInResult(true, AuthNextSignInStep(AuthSignInStep.DONE, emptyMap(), null))
    }

    fun fetchAuthSession(): AWSCognitoAuthSession {
        if (prefs().getString(REFRESH_TOKEN, null) == null) {
            return AWSCognitoAuthSession(false, AuthSessionResult(null, AuthException.SignedOutException()))
        }
        return try {
            AWSCognitoAuthSession(true, AuthSessionResult(AWSCognitoUserPoolTokens(currentIdToken(0)), null))
        } catch (e: AuthException) {
            AWSCognitoAuthSession(true, AuthSessionResult(null, e))
        }
    }

    fun signOut(): Boolean {
        prefs().getString(REFRESH_TOKEN, null)?.let(CognitoUserPoolHost::revoke)
        prefs().edit().remove(ID_TOKEN).remove(REFRESH_TOKEN).apply()
        Amplify.Hub.publish(HubChannel.AUTH, HubEvent("SIGNED_OUT", null))
        return true
    }

    /**
     * The stored id token, refreshed through the pool when it expires within [thresholdMillis].
     */
    internal fun currentIdToken(thresholdMillis: Long): String {
        val refreshToken = prefs().getString(REFRESH_TOKEN, null) ?: throw AuthException.SignedOutException()
        val idToken = prefs().getString(ID_TOKEN, null)
        val claims = idToken?.let(CognitoUserPoolHost::verify)
        val expiresAt = (claims?.optLong("exp") ?: 0L) * 1000
        if (idToken != null && expiresAt - thresholdMillis > System.currentTimeMillis()) return idToken
        val refreshed = try {
            CognitoUserPoolHost.refresh(refreshToken)
        } catch (e: AuthException) {
            Amplify.Hub.publish(HubChannel.AUTH, HubEvent("SESSION_EXPIRED", null))
            throw e
        }
        store(refreshed, refreshToken)
        return refreshed
    }

    private fun store(idToken: String, refreshToken: String) {
        prefs().edit().putString(ID_TOKEN, idToken).putString(REFRESH_TOKEN, refreshToken).apply()
    }

    private fun prefs(): SharedPreferences =
        preferences ?: throw AuthException("Auth plugin is not configured", "Call RxAmplify.configure first")

    private companion object {
        const val ID_TOKEN = "idToken"
        const val REFRESH_TOKEN = "refreshToken"
    }
}

class AuthSessionResult<T>(val value: T?, val error: AuthException?)

class AWSCognitoUserPoolTokens(val idToken: String)

/**
 * This session carries only the user pool tokens, unlike Amplify's, which also holds the identity
 * id, the user sub and AWS credentials.
 */
class AWSCognitoAuthSession(
    isSignedIn: Boolean,
    val userPoolTokens: AuthSessionResult<AWSCognitoUserPoolTokens>,
) : com.amplifyframework.auth.AuthSession(isSignedIn)
