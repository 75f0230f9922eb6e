/*
 * Declares the single call through which a component fills in an OnboardingFragment's
 * dependencies.
 */
package app.onboarding;

import io.jallalio.neptune.feature.onboarding.scene.onboarding.OnboardingFragment;

public interface FragmentInjector {
    void inject(OnboardingFragment fragment);
}
