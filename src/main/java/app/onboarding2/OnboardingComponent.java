/*
 * Injection type that BaseOnboardingFragment casts its component to before calling inject.
 */
package app.onboarding2;

public interface OnboardingComponent {
  void inject();
}
