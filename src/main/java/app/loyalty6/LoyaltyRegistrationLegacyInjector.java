/*
 * Contract for injecting a LoyaltyRegistrationLegacyFragment;
 * HiltLoyaltyRegistrationLegacyFragment casts its generated component to this type.
 */
package app.loyalty6;

import io.jallalio.neptune.feature.loyalty.scene.registration.LoyaltyRegistrationLegacyFragment;

public interface LoyaltyRegistrationLegacyInjector {
    void injectLoyaltyRegistrationLegacyFragment(LoyaltyRegistrationLegacyFragment loyaltyRegistrationLegacyFragment);
}
