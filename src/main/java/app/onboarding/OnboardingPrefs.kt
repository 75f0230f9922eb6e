package app.onboarding

import app.preferences.PrefKey

/**
 * Keys of the onboarding settings in the app's preferences.
 */
object OnboardingPrefs {
    /** Whether the onboarding pages were seen; unset counts as not seen. */
    @JvmField
    val onboardingSeen = PrefKey("onboardingSeen")
}
