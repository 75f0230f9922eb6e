/*
 * Turns a finished Amplify reset-password call into a StartSignInResult, as the map step after the
 * reset started by SignUpResendCodeErrorHandler. A reset whose next step asks to confirm with a
 * code counts as success with the ResetPassword verification type. Any other next step is logged
 * as a warning and becomes an unknown error.
 */
package app.auth.flow2

import com.amplifyframework.auth.result.AuthResetPasswordResult
import com.amplifyframework.auth.result.step.AuthResetPasswordStep
import io.jallalio.neptune.feature.authentication.client.amplify.model.StartSignInResult
import io.jallalio.neptune.feature.authentication.client.amplify.model.VerificationType
import io.reactivex.rxjava3.functions.Function
import logging.Logger

object ResetPasswordResultMapper : Function<AuthResetPasswordResult, StartSignInResult> {

    override fun apply(result: AuthResetPasswordResult): StartSignInResult {
        Logger.logger.debug("AuthFlow - Reset password success with $result")
        return if (result.nextStep.resetPasswordStep == AuthResetPasswordStep.CONFIRM_RESET_PASSWORD_WITH_CODE) {
            StartSignInResult.Success(VerificationType.ResetPassword)
        } else {
            Logger.logger.warn("AuthFlow - Reset password failed, unexpected next step: ${result.nextStep.resetPasswordStep}")
            StartSignInResult.Error.Unknown
        }
    }
}
