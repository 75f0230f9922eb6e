// Stand-in for AWS Amplify Android's auth steps (not rebuilt here); see cognito/AWSCognitoAuthPlugin.
package com.amplifyframework.auth.result.step

enum class AuthSignUpStep { CONFIRM_SIGN_UP_STEP, DONE }

enum class AuthSignInStep { CONFIRM_SIGN_IN_WITH_CUSTOM_CHALLENGE, CONFIRM_SIGN_UP, RESET_PASSWORD, DONE }

enum class AuthResetPasswordStep { CONFIRM_RESET_PASSWORD_WITH_CODE, DONE }

/** Where a code went: the phone number it was sent to by SMS. */
data class AuthCodeDeliveryDetails(val destination: String, val deliveryMedium: String = "SMS")

data class AuthNextSignUpStep(
    val signUpStep: AuthSignUpStep,
    val additionalInfo: Map<String, String>,
    val codeDeliveryDetails: AuthCodeDeliveryDetails?,
)

data class AuthNextSignInStep(
    val signInStep: AuthSignInStep,
    val additionalInfo: Map<String, String>,
    val codeDeliveryDetails: AuthCodeDeliveryDetails?,
)

data class AuthNextResetPasswordStep(
    val resetPasswordStep: AuthResetPasswordStep,
    val additionalInfo: Map<String, String>,
    val codeDeliveryDetails: AuthCodeDeliveryDetails?,
)
