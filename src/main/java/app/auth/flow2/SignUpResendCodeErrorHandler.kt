/*
 * Serves as the onErrorResumeNext step after a failed resend of the sign-up code, so the chain
 * ends in a StartSignInResult instead of an error. Only the invalid-parameter case makes a second
 * Amplify request, a password reset for the same phone number, and its outcome passes through
 * ResetPasswordResultMapper. The other cases emit a result at once.
 */
package app.auth.flow2

import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.cognito.options.AWSCognitoAuthResetPasswordOptions
import io.jallalio.neptune.feature.authentication.client.amplify.model.ClientMetadata
import io.jallalio.neptune.feature.authentication.client.amplify.model.StartSignInResult
import io.jallalio.neptune.shared.customer.phone.number.model.ValidPhoneNumber
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import app.locale.LocaleUtils
import logging.Logger
import network.useragent.UserAgents

/**
 * Handles errors of resending the sign up code: an [AuthException.InvalidParameterException]
 * proceeds with reset password, an [AuthException.NotAuthorizedException] reports a disabled user.
 */
class SignUpResendCodeErrorHandler(
    private val flowContext: AuthFlowContext,
    private val phoneNumber: ValidPhoneNumber,
) : Function<Throwable, Single<StartSignInResult>> {

    /**
     * Each branch returns a Single, so the outer chain goes on with whatever result that Single
     * carries. Exceptions other than the two listed go to StartSignInResult.from.
     */
    override fun apply(throwable: Throwable): Single<StartSignInResult> = when (throwable) {
        is AuthException.InvalidParameterException -> {
            Logger.logger.i("AuthFlow - Resend sign up code failed with InvalidParameterException, proceed with reset password")

            // The reset sends the same client metadata as the resend call in SignUpErrorHandler:
            // installation id, current locale language and user agent. Errors from this request
            // become a result through StartSignInErrorMapper rather than failing the chain.
            flowContext.rxAuthCategoryBehavior
                .resetPassword(
                    phoneNumber.phoneNumber,
                    AWSCognitoAuthResetPasswordOptions
                        .builder()
                        .metadata(
                            ClientMetadata(
                                flowContext.installationId.value,
                                LocaleUtils.currentLocale(flowContext.context).language,
                                UserAgents.buildUserAgent(flowContext.versionConfig),
                            ),
                        )
                        .build(),
                ).map(ResetPasswordResultMapper)
                .onErrorReturn(StartSignInErrorMapper())
        }
        is AuthException.NotAuthorizedException -> {
            Logger.logger.i("AuthFlow - Resend sign up code failed with NotAuthorizedException, user was disabled or deleted")
            // A disabled or deleted user ends the flow here with a fixed error result and no
            // further request.
            Single.just(StartSignInResult.Error.UserDisabled)
        }
        else -> {
            Logger.logger.e(throwable, "AuthFlow - Resend sign up code failed with [${throwable.message}]")
            Single.just(StartSignInResult.from(throwable))
        }
    }
}
