/*
 * Stores the phone number and password as UserData after a successful sign-in, then emits the
 * value from ConfirmSignInSuccessSupplier. SignInAfterConfirmReset uses it for the sign-in that
 * follows a reset.
 */
package app.auth.flow2

import com.amplifyframework.auth.result.AuthSignInResult
import io.reactivex.rxjava3.functions.Function
import io.jallalio.neptune.feature.authentication.client.amplify.model.ConfirmSignInResult
import io.jallalio.neptune.feature.authentication.model.UserData
import logging.Logger
import io.reactivex.rxjava3.core.Single

class SignInSuccessHandlerWithMetadata(
    private val authFlow: AuthFlow,
    private val phoneNumber: String,
    private val password: String
) : Function<AuthSignInResult, Single<ConfirmSignInResult>> {
    /**
     * Same as SignInSuccessHandler.
     */
    override fun apply(it: AuthSignInResult): Single<ConfirmSignInResult> {
        Logger.debug("AuthFlow - Sign in success")
        // The emitted value waits for the save to complete. A save failure errors the Single, and
        // in that chain it reaches SignInTestCredentialsErrorMapper.
        return authFlow.authenticationStorage
            .saveUserData(UserData(phoneNumber, password))
            .toSingle(ConfirmSignInSuccessSupplier())
    }
}
