/*
 * Starts phone-number sign-in by signing the number up with Cognito, as an RxJava Function applied
 * to the currently stored verification type. A pending sign-up confirmation reuses its temporary
 * password, and any other state gets a newly generated one. Test numbers skip the network, and
 * numbers outside the configured countries are rejected before sign-up. Every result then goes
 * through StartSignInResultMapper, which stores the state on success.
 */
package auth.flow2

import app.auth.flow2.SignUpErrorHandler
import app.auth.flow2.SignUpResultMapper
import app.util3.Optional
import com.amplifyframework.auth.cognito.options.AWSCognitoAuthSignUpOptions
import customer.flags.CustomerFlags
import io.jallalio.neptune.feature.authentication.client.amplify.model.ClientMetadata
import io.jallalio.neptune.feature.authentication.client.amplify.model.StartSignInResult
import io.jallalio.neptune.feature.authentication.client.amplify.model.VerificationType
import io.jallalio.neptune.shared.customer.phone.number.model.Country
import io.jallalio.neptune.shared.customer.phone.number.model.ValidPhoneNumber
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import app.locale.LocaleUtils
import logging.Logger
import network.useragent.UserAgents

class StartSignInFunction(
    private val flow: AuthRepository,
    private val phoneNumber: ValidPhoneNumber
) : Function<Optional<VerificationType>, SingleSource<StartSignInResult>> {
    override fun apply(currentVerificationType: Optional<VerificationType>): SingleSource<StartSignInResult> {
        // While a sign up confirmation is pending, its stored temporary password is reused
        val currentVerificationTypeValue = currentVerificationType.value
        // Reuse keeps the password consistent with the one Cognito already holds for the
        // unconfirmed sign-up.
        val isConfirmingSignup = currentVerificationTypeValue is VerificationType.ConfirmSignUp

        val password = if (isConfirmingSignup) {
            Logger.debug("AuthFlow - startSignIn, reuse existing password from verificationType: $currentVerificationTypeValue")
            (currentVerificationTypeValue as VerificationType.ConfirmSignUp).tempPassword
        } else {
            Logger.debug("AuthFlow - startSignIn, generate new password for verificationType: $currentVerificationTypeValue")
            flow.passwordGenerator.generate()
        }

        val startSignInHelper = flow.startSignInHelper
        Logger.debug("AuthFlow - StartSignIn with phoneNumber: $phoneNumber")
        // Numbers beginning with "+378" are treated as test numbers. They succeed at once with the
        // TestUser type and skip both the country check and the sign-up.
        val startSignInResult: Single<StartSignInResult> = if (phoneNumber.phoneNumber.startsWith("+378")) {
            Logger.debug("AuthFlow - Phone number ${phoneNumber.phoneNumber} is a test number, proceed with success")
            Single.just(StartSignInResult.Success(VerificationType.TestUser))
        } else {
            // The number is parsed without a default region and matched to a Country. An unmatched
            // number gives a null country, which no configured region equals, so it is rejected.
            val countryResolver = startSignInHelper.isPhoneNumberFromSupportedCountry
            val country: Country? = countryResolver.supportedCountryHelper.findCountry(
                countryResolver.phoneNumberUtil.parse(phoneNumber.phoneNumber, null)
            )
            // Supported regions are configured as a ";" separated list
            val supportedRegions = countryResolver.configProvider
                .readValue(CustomerFlags.supportedPhoneCountries)
                .trim()
                .split(";")
                .filter { !it.isBlank() }
            if (!supportedRegions.contains(country?.region)) {
                Logger.notice("AuthFlow - Phone number ${phoneNumber.phoneNumber} is not from a supported country")
                Single.just(StartSignInResult.Error.CountryNotSupported)
            } else {
                Logger.debug("AuthFlow - Sign up with phone number ${phoneNumber.phoneNumber}")
                val options = AWSCognitoAuthSignUpOptions.builder()
                    .clientMetadata(
                        ClientMetadata(
                            startSignInHelper.installationId.value,
                            LocaleUtils.currentLocale(startSignInHelper.context).language,
                            UserAgents.buildUserAgent(startSignInHelper.versionConfig)
                        )
                    )
                    .build()
                // The password used for sign-up is passed to both the result mapper and the error
                // handler, so later steps can continue with the same credential.
                startSignInHelper.rxAuthCategoryBehavior.signUp(phoneNumber.phoneNumber, password, options)
                    .map(SignUpResultMapper(password))
                    .onErrorResumeNext(SignUpErrorHandler(startSignInHelper, phoneNumber, password))
            }
        }

        // Test, unsupported and sign-up results all pass through the mapper, but it only persists
        // Success.
        return startSignInResult
            .flatMap(StartSignInResultMapper(flow, phoneNumber))
    }
}
