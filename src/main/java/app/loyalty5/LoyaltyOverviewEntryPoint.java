/*
 * The injection method the base fragment calls on its generated component at attach.
 */
package app.loyalty5;

import io.jallalio.neptune.feature.loyalty.scene.overview.LoyaltyOverviewFragment;

public interface LoyaltyOverviewEntryPoint {

    void inject(LoyaltyOverviewFragment fragment);
}
