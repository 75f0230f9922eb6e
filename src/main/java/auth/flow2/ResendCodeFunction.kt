/*
 * Resends the verification code for the sign-in in progress, as an RxJava Function applied to the
 * stored phone-number state and verification type. The type decides the route. Test users get a
 * fixed error, a pending sign-up asks Cognito to resend its sign-up code, and a password reset
 * delegates to the helper's resetPassword. Missing state or type yields the Unknown error after a
 * debug log.
 */
package auth.flow2

import app.auth.flow2.ResendCodeErrorHandler
import app.auth.flow2.ResendSignUpCodeHandler
import com.amplifyframework.auth.cognito.options.AWSCognitoAuthResendSignUpCodeOptions
import io.jallalio.neptune.feature.authentication.client.amplify.model.ClientMetadata
import io.jallalio.neptune.feature.authentication.client.amplify.model.PhoneNumberState
import io.jallalio.neptune.feature.authentication.client.amplify.model.ResendVerificationCodeResult
import io.jallalio.neptune.feature.authentication.client.amplify.model.VerificationType
import io.jallalio.neptune.shared.customer.phone.number.model.ValidPhoneNumber
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import kotlin.Pair
import app.locale.LocaleUtils
import logging.Logger
import network.useragent.UserAgents

class ResendCodeFunction(
    private val flow: AuthRepository
) : Function<Pair<PhoneNumberState?, VerificationType?>, SingleSource<ResendVerificationCodeResult>> {
    override fun apply(authenticationData: Pair<PhoneNumberState?, VerificationType?>): SingleSource<ResendVerificationCodeResult> {
        val (phoneNumberState, verificationType) = authenticationData
        // Both values are required; otherwise the else branch below reports Unknown.
        return if (verificationType != null && phoneNumberState != null) {
            val resendCodeHelper = flow.resendVerificationCodeHelper
            Logger.debug("AuthFlow - Resend verification code with phoneNumberState: $phoneNumberState")

            // Test users have no real code to resend, so they get a dedicated error. The reset
            // case hands the whole ValidPhoneNumber to the helper, which starts a new reset rather
            // than calling a resend API.
            when (verificationType) {
                is VerificationType.TestUser -> Single.just(ResendVerificationCodeResult.Error.TestUser)
                is VerificationType.ConfirmSignUp -> {
                    val phoneNumber: ValidPhoneNumber = phoneNumberState.phoneNumber
                    // The client metadata holds the installation id, the locale language and the
                    // user agent, all taken from resendCodeHelper.
                    val options = AWSCognitoAuthResendSignUpCodeOptions.builder()
                        .metadata(
                            ClientMetadata(
                                resendCodeHelper.installationId.value,
                                LocaleUtils.currentLocale(resendCodeHelper.context).language,
                                UserAgents.buildUserAgent(resendCodeHelper.versionConfig)
                            )
                        )
                        .build()
                    // A successful resend is mapped by ResendSignUpCodeHandler. Errors resume into
                    // ResendCodeErrorHandler, which gets the helper and phone number, so it can
                    // start another call rather than only mapping the error.
                    resendCodeHelper.authCategory.resendSignUpCode(phoneNumber.phoneNumber, options)
                        .map(ResendSignUpCodeHandler)
                        .onErrorResumeNext(ResendCodeErrorHandler(resendCodeHelper, phoneNumber))
                }
                is VerificationType.ResetPassword -> resendCodeHelper.resetPassword(
                    phoneNumberState.phoneNumber
                )
            }
        } else {
            Logger.debug("AuthFlow - Can't resend verification: verificationType: $verificationType, phoneNumberState: $phoneNumberState")
            Single.just(ResendVerificationCodeResult.Error.Unknown)
        }
    }
}
