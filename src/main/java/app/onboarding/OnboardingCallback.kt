/*
 * Declares one no-argument callback, onComplete, for implementers to provide.
 */
package app.onboarding

interface OnboardingCallback {
    fun onComplete()
}
