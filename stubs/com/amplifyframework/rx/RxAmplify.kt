// Stand-in for AWS Amplify Android's RxJava 3 bindings (not rebuilt here). RxAmplify.Auth forwards
// to the added Cognito plugin (com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin), which does
// the sign-up, code confirmation, sign-in and session work locally.
package com.amplifyframework.rx

import android.content.Context
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthSession
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.auth.cognito.options.AWSCognitoAuthConfirmResetPasswordOptions
import com.amplifyframework.auth.cognito.options.AWSCognitoAuthResendSignUpCodeOptions
import com.amplifyframework.auth.cognito.options.AWSCognitoAuthResetPasswordOptions
import com.amplifyframework.auth.cognito.options.AWSCognitoAuthSignUpOptions
import com.amplifyframework.auth.result.AuthResetPasswordResult
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.auth.result.AuthSignUpResult
import com.amplifyframework.core.AmplifyConfiguration
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface RxAuthCategoryBehavior {
    fun signUp(username: String, password: String, options: AWSCognitoAuthSignUpOptions): Single<AuthSignUpResult>
    fun confirmSignUp(username: String, confirmationCode: String): Single<AuthSignUpResult>
    fun resendSignUpCode(username: String, options: AWSCognitoAuthResendSignUpCodeOptions): Single<AuthSignUpResult>
    fun signIn(username: String, password: String): Single<AuthSignInResult>
    fun resetPassword(username: String, options: AWSCognitoAuthResetPasswordOptions): Single<AuthResetPasswordResult>
    fun confirmResetPassword(
        newPassword: String,
        confirmationCode: String,
        options: AWSCognitoAuthConfirmResetPasswordOptions,
    ): Completable
    fun fetchAuthSession(): Single<AuthSession>
    fun signOut(): Completable
}

object RxAmplify {
    private var plugin: AWSCognitoAuthPlugin? = null

    @JvmField
    val Auth: RxAuthCategoryBehavior = object : RxAuthCategoryBehavior {
        private fun <T : Any> call(block: (AWSCognitoAuthPlugin) -> T): Single<T> = Single.fromCallable {
            block(plugin ?: throw AuthException("Auth category is not configured", "Call RxAmplify.configure first"))
        }

        override fun signUp(username: String, password: String, options: AWSCognitoAuthSignUpOptions) =
            call { it.signUp(username, password, options.clientMetadata) }
        override fun confirmSignUp(username: String, confirmationCode: String) =
            call { it.confirmSignUp(username, confirmationCode) }
        override fun resendSignUpCode(username: String, options: AWSCognitoAuthResendSignUpCodeOptions) =
            call { it.resendSignUpCode(username) }
        override fun signIn(username: String, password: String) = call { it.signIn(username, password) }
        // The reset options are dropped here, unlike Amplify, which hands them to the plugin.
        override fun resetPassword(username: String, options: AWSCognitoAuthResetPasswordOptions) =
            call { it.resetPassword(username) }
        // This stub passes neither the options nor a username to the plugin, unlike Amplify, which
        // forwards the options.
        override fun confirmResetPassword(
            newPassword: String,
            confirmationCode: String,
            options: AWSCognitoAuthConfirmResetPasswordOptions,
        ): Completable = call { it.confirmResetPassword(newPassword, confirmationCode) }.ignoreElement()
        override fun fetchAuthSession(): Single<AuthSession> = call { it.fetchAuthSession() }
        override fun signOut(): Completable = call { it.signOut() }.ignoreElement()
    }

    fun addPlugin(plugin: AWSCognitoAuthPlugin) {
        this.plugin = plugin
    }

    fun configure(configuration: AmplifyConfiguration, context: Context) {
        (plugin ?: throw AuthException("No auth plugin added", "Call RxAmplify.addPlugin first"))
            .configure(configuration.json, context)
    }
}
