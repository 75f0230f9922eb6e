/*
 * After a sign-up is confirmed, continues straight into a phone sign-in with the same credentials.
 * It yields an Unknown error if Amplify reports the sign-up as not complete.
 */
package app.auth.flow2

import com.amplifyframework.auth.result.AuthSignUpResult
import io.reactivex.rxjava3.functions.Function
import io.jallalio.neptune.feature.authentication.client.amplify.model.ConfirmSignInResult
import logging.Logger
import io.reactivex.rxjava3.core.Single

class ConfirmSignUpHandler(
    private val authFlow: AuthFlow,
    private val phoneNumber: String,
    private val password: String
) : Function<AuthSignUpResult, Single<ConfirmSignInResult>> {

    override fun apply(it: AuthSignUpResult): Single<ConfirmSignInResult> {
        // Reuses AuthFlow.signInWithPhone, so the continued sign-in gets the same retry, user-data
        // save and error mapping.
        return if (it.isSignUpComplete) {
            Logger.debug("AuthFlow - Confirm sign up success, continue with signIn")
            authFlow.signInWithPhone(phoneNumber, password)
        } else {
            Logger.error("AuthFlow - Confirm sign up failed, unexpected result: $it")
            Single.just(ConfirmSignInResult.Error.Unknown)
        }
    }
}
