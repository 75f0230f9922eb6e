/*
 * Contract the generated component is cast to for injecting LoyaltyDetailsFragment.
 */
package app.loyalty3;

import io.jallalio.neptune.feature.loyalty.scene.details.LoyaltyDetailsFragment;

public interface LoyaltyDetailsInjector  {
    void injectLoyaltyDetails(LoyaltyDetailsFragment loyaltyDetailsFragment);
}
