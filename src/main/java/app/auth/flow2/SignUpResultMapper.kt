/*
 * Used as the map step after a successful Cognito sign-up, turning the result into the
 * start-of-sign-in outcome. The username given at construction goes into the ConfirmSignUp
 * verification type. The sign-up result itself is only logged and read for its next step.
 */
package app.auth.flow2

import com.amplifyframework.auth.result.AuthSignUpResult
import com.amplifyframework.auth.result.step.AuthSignUpStep
import io.jallalio.neptune.feature.authentication.client.amplify.model.StartSignInResult
import io.jallalio.neptune.feature.authentication.client.amplify.model.VerificationType
import io.reactivex.rxjava3.functions.Function
import logging.Logger

/**
 * Maps a sign up result to [StartSignInResult]; any next step other than
 * [AuthSignUpStep.CONFIRM_SIGN_UP_STEP] is an unknown error.
 */
class SignUpResultMapper(
    private val username: String,
) : Function<AuthSignUpResult, StartSignInResult> {

    override fun apply(signUpResult: AuthSignUpResult): StartSignInResult {
        Logger.logger.debug("AuthFlow - Cognito sign up success with $signUpResult")

        return if (
            signUpResult.nextStep.signUpStep == AuthSignUpStep.CONFIRM_SIGN_UP_STEP
        ) {
            StartSignInResult.Success(
                VerificationType.ConfirmSignUp(username),
            )
        } else {
            // This is logged at error level, unlike the warning in ResetPasswordResultMapper,
            // before falling back to Error.Unknown.
            Logger.logger.error("AuthFlow - Congito sign up failed, unexpected next step: ${signUpResult.nextStep.signUpStep}")
            StartSignInResult.Error.Unknown
        }
    }
}
