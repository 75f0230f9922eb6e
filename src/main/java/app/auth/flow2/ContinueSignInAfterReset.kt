/*
 * Chains a phone sign-in after a password reset confirmation and passes any Error result through
 * unchanged.
 */
package app.auth.flow2

import io.reactivex.rxjava3.functions.Function
import io.jallalio.neptune.feature.authentication.client.amplify.model.ConfirmSignInResult
import logging.Logger
import io.reactivex.rxjava3.core.Single

class ContinueSignInAfterReset(
    private val authFlow: AuthFlow,
    private val phoneNumber: String,
    private val password: String
) : Function<ConfirmSignInResult, Single<ConfirmSignInResult>> {

    override fun apply(it: ConfirmSignInResult): Single<ConfirmSignInResult> {
        // Any result that is not an Error, Success included, starts signInWithPhone with the
        // stored phone number and password. Errors skip the sign-in.
        return when (it) {
            is ConfirmSignInResult.Error -> {
                Single.just(it)
            }

            else -> {
                Logger.debug("AuthFlow - Confirm reset password success, continue with sign in")
                authFlow.signInWithPhone(phoneNumber, password)
            }
        }
    }
}
