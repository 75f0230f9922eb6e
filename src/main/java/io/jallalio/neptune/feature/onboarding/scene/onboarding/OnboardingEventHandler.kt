/*
 * Turns onboarding events into actions on the fragment. Skipping moves the pager to its last
 * adapter item. Completion notifies the hosting activity, but only if it implements
 * OnboardingCallback; otherwise nothing happens.
 */
package io.jallalio.neptune.feature.onboarding.scene.onboarding

import io.jallalio.neptune.feature.onboarding.scene.onboarding.OnboardingViewModel.OnboardingEvent
import app.onboarding.OnboardingCallback

internal class OnboardingEventHandler(
    private val fragment: OnboardingFragment,
) : (OnboardingEvent) -> Unit {

    override fun invoke(event: OnboardingEvent) {
        when (event) {
            OnboardingEvent.SkipToLastPage -> {
                // With four pages itemCount - 1 is 3, the last index.
                fragment.binding.pager.setCurrentItem(fragment.pageAdapter.itemCount - 1)
            }
            OnboardingEvent.CompleteOnboarding -> {
                (fragment.requireActivity() as? OnboardingCallback)?.onComplete()
            }
        }
    }
}
