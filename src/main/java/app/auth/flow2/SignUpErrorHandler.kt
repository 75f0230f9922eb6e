package app.auth.flow2

import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.cognito.options.AWSCognitoAuthResendSignUpCodeOptions
import io.jallalio.neptune.feature.authentication.client.amplify.model.ClientMetadata
import io.jallalio.neptune.feature.authentication.client.amplify.model.StartSignInResult
import io.jallalio.neptune.shared.customer.phone.number.model.ValidPhoneNumber
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import app.locale.LocaleUtils
import logging.Logger
import network.useragent.UserAgents

/**
 * This handler is intended to handle the specific error scenario where a user attempts to sign up
 * using a phone number that has already been registered through the Amplify sign-up method.
 *
 * In this scenario Cognito returns the [AuthException.UsernameExistsException]
 */
class SignUpErrorHandler(
    private val flowContext: AuthFlowContext,
    private val phoneNumber: ValidPhoneNumber,
    private val username: String,
) : Function<Throwable, Single<StartSignInResult>> {
    /**
     * Only UsernameExistsException leads to a further request. Every other failure ends as a
     * StartSignInResult, so the returned Single does not fail because of a sign up error.
     */
    override fun apply(throwable: Throwable): Single<StartSignInResult> = when (throwable) {
        is AuthException.UsernameExistsException -> {
            Logger.logger.i("AuthFlow - Sign up failed with UsernameExistsException, proceed with resend sign up code")
            // Resend the sign up code to the already registered phone number
            flowContext.rxAuthCategoryBehavior
                .resendSignUpCode(
                    phoneNumber.phoneNumber,
                    AWSCognitoAuthResendSignUpCodeOptions
                        .builder()
                        .metadata(
                            ClientMetadata(
                                flowContext.installationId.value,
                                LocaleUtils.currentLocale(flowContext.context).language,
                                UserAgents.buildUserAgent(flowContext.versionConfig),
                            ),
                        )
                        .build(),
                ).map(SignUpResendCodeHandler(username))
                .onErrorResumeNext(SignUpResendCodeErrorHandler(flowContext, phoneNumber))
        }
        else -> {
            Logger.logger.e(throwable, "AuthFlow - Sign up failed with [${throwable.message}]")
            // Mapped the same way as unexpected failures in the resend handler.
            Single.just(StartSignInResult.from(throwable))
        }
    }
}
