package app.boarding.injection;

// Injects the dependencies of a SimpleBoardingAuthenticationFragment.
public interface SimpleBoardingAuthenticationInjector {
    /**
     * Called at most once per fragment instance, from
     * SimpleBoardingAuthenticationFragmentBase.onAttach.
     */
    void injectSimpleBoardingAuthenticationFragment();
}
