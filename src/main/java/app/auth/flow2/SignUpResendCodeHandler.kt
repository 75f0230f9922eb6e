/*
 * Turns a successful sign-up code resend into a StartSignInResult that asks the caller to confirm
 * the sign-up.
 */
package app.auth.flow2

import com.amplifyframework.auth.result.AuthSignUpResult
import io.reactivex.rxjava3.functions.Function
import io.jallalio.neptune.feature.authentication.client.amplify.model.StartSignInResult
import io.jallalio.neptune.feature.authentication.client.amplify.model.VerificationType
import logging.Logger

class SignUpResendCodeHandler(
    private val destination: String
) : Function<AuthSignUpResult, StartSignInResult> {
    override fun apply(t: AuthSignUpResult): StartSignInResult {
        Logger.debug("AuthFlow - Resend sign up code success with $t")
        // Reports the destination given at construction. Nothing is read from the AuthSignUpResult
        // except for logging.
        return StartSignInResult.Success(VerificationType.ConfirmSignUp(destination))
    }
}
