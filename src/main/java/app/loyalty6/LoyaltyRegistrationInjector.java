/*
 * Injection contract that HiltLoyaltyRegistrationFragment casts its generated component to before
 * injecting.
 */
package app.loyalty6;

import io.jallalio.neptune.feature.loyalty.scene.registration.LoyaltyRegistrationFragment;

public interface LoyaltyRegistrationInjector {
    void injectLoyaltyRegistrationFragment(LoyaltyRegistrationFragment loyaltyRegistrationFragment);
}
