package app.auth.verification

/**
 * Verifies the emails of the verification deep links the app receives.
 */
interface EmailVerificationHandler {

    fun startVerification()
}
