/*
 * Declares the method that TermsAndConditionsConsentFragmentBase calls on its generated component
 * to inject the fragment.
 */
package app.fragment3;

import io.jallalio.neptune.feature.customer.scene.consent.TermsAndConditionsConsentFragment;

public interface TermsAndConditionsConsentInjector {
    void injectTermsAndConditionsConsentFragment(TermsAndConditionsConsentFragment termsAndConditionsConsentFragment);
}
