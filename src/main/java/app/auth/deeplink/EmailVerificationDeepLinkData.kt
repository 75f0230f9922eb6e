/*
 * Immutable value class carrying one verification code string, compared and copied by value.
 */
package app.auth.deeplink

data class EmailVerificationDeepLinkData(
    val verificationCode: String
)
