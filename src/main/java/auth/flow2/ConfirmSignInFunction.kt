/*
 * Confirms a pending sign-in with the verification code the user entered. It is an RxJava Function
 * applied to the stored phone-number state and verification type. The verification type selects
 * one of three Cognito calls, and each builds its client metadata from the same helper values.
 * Every branch yields a Single of ConfirmSignInResult, which is then passed through
 * ConfirmSignInMapper together with the phone state. A missing state or type returns the Unknown
 * error without any auth call.
 */
package auth.flow2

import android.content.Context
import app.auth.flow2.ConfirmSignUpHandler
import app.auth.flow2.ContinueSignInAfterReset
import app.auth.flow2.SignInAfterConfirmReset
import app.auth.flow2.SignUpResultHandler
import app.font.loader.ConfirmSignInErrorMapper
import app.font.loader.SignUpErrorMapper
import com.amplifyframework.auth.cognito.options.AWSCognitoAuthConfirmResetPasswordOptions
import com.amplifyframework.auth.cognito.options.AWSCognitoAuthSignUpOptions
import com.amplifyframework.rx.RxAuthCategoryBehavior
import io.jallalio.neptune.contract.model.InstallationId
import io.jallalio.neptune.contract.model.VersionConfig
import io.jallalio.neptune.feature.authentication.client.amplify.model.ClientMetadata
import io.jallalio.neptune.feature.authentication.client.amplify.model.ConfirmSignInResult
import io.jallalio.neptune.feature.authentication.client.amplify.model.PhoneNumberState
import io.jallalio.neptune.feature.authentication.client.amplify.model.VerificationType
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import kotlin.Pair
import app.locale.LocaleUtils
import logging.Logger
import network.useragent.UserAgents

/**
 * The verification code is fixed at construction, so one instance serves one confirmation attempt.
 */
class ConfirmSignInFunction(
    private val flow: AuthRepository,
    private val verificationCode: String
) : Function<Pair<PhoneNumberState?, VerificationType?>, SingleSource<ConfirmSignInResult>> {
    override fun apply(authenticationData: Pair<PhoneNumberState?, VerificationType?>): SingleSource<ConfirmSignInResult> {
        Logger.debug("AuthFlow - confirmSignIn with authenticationData: $authenticationData")
        val (phoneNumberState, verificationType) = authenticationData
        // Both values must be present because every branch needs the phone number and the branch
        // itself depends on the type.
        return if (verificationType != null && phoneNumberState != null) {
            val confirmSignInHelper = flow.confirmSignInHelper
            Logger.debug("AuthFlow - Confirm sign in with phoneNumberState: $phoneNumberState, verificationType: $verificationType")
            val versionConfig: VersionConfig = confirmSignInHelper.versionConfig
            val context: Context = confirmSignInHelper.context
            val installationId: InstallationId = confirmSignInHelper.installationId
            val auth: RxAuthCategoryBehavior = confirmSignInHelper.authCategory
            // The when is exhaustive over the three VerificationType cases, so adding a case
            // forces a new branch here.
            val confirmSignInResult: Single<ConfirmSignInResult> = when (verificationType) {
                is VerificationType.TestUser -> {
                    // Test users sign up with the verification code as password
                    val phoneNumber = phoneNumberState.phoneNumber.phoneNumber
                    // Metadata carries the installation id, the language of the current locale and
                    // the built user agent; the same triple is built in the reset branch.
                    val options = AWSCognitoAuthSignUpOptions.builder()
                        .clientMetadata(
                            ClientMetadata(
                                installationId.value,
                                LocaleUtils.currentLocale(context).language,
                                UserAgents.buildUserAgent(versionConfig)
                            )
                        )
                        .build()
                    // The error mapper sits before flatMap, so a failed sign-up becomes a result
                    // value and SignInAfterConfirmReset still receives it.
                    auth.signUp(phoneNumber, verificationCode, options)
                        .map(SignUpResultHandler)
                        .onErrorReturn(SignUpErrorMapper())
                        .flatMap(SignInAfterConfirmReset(confirmSignInHelper, phoneNumber, verificationCode))
                }
                is VerificationType.ConfirmSignUp -> {
                    val phoneNumber = phoneNumberState.phoneNumber.phoneNumber
                    val tempPassword = verificationType.tempPassword
                    // This path reuses the temporary password stored in the verification type. Its
                    // error mapper, the app.auth.flow2 one referenced by full name, sits after
                    // flatMap, so it also catches failures from ConfirmSignUpHandler.
                    auth.confirmSignUp(phoneNumber, verificationCode)
                        .flatMap(ConfirmSignUpHandler(confirmSignInHelper, phoneNumber, tempPassword))
                        .onErrorReturn(app.auth.flow2.ConfirmSignInErrorMapper())
                }
                is VerificationType.ResetPassword -> {
                    val phoneNumber = phoneNumberState.phoneNumber.phoneNumber
                    // A new password is generated for each attempt, and the same value is sent to
                    // the reset and later passed on for sign-in.
                    val newPassword = confirmSignInHelper.passwordGenerator.generate()
                    val options = AWSCognitoAuthConfirmResetPasswordOptions.builder()
                        .metadata(
                            ClientMetadata(
                                installationId.value,
                                LocaleUtils.currentLocale(context).language,
                                UserAgents.buildUserAgent(versionConfig)
                            )
                        )
                        .build()
                    // The reset call completes without a value, so success is turned into
                    // ConfirmSignInResult.Success. Errors are mapped before
                    // ContinueSignInAfterReset, which therefore gets either outcome.
                    auth.confirmResetPassword(newPassword, verificationCode, options)
                        .toSingleDefault<ConfirmSignInResult>(ConfirmSignInResult.Success)
                        .onErrorReturn(ConfirmSignInErrorMapper())
                        .flatMap(ContinueSignInAfterReset(confirmSignInHelper, phoneNumber, newPassword))
                }
            }
            // Every branch, error results included, passes through ConfirmSignInMapper with the
            // same phone state.
            confirmSignInResult.flatMap(ConfirmSignInMapper(flow, phoneNumberState))
        } else {
            Single.just(ConfirmSignInResult.Error.Unknown)
        }
    }
}
