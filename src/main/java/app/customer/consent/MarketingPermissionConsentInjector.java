/*
 * Injection entry point that MarketingPermissionConsentFragmentBase.onAttach casts the fragment
 * component to.
 */
package app.customer.consent;

import io.jallalio.neptune.feature.customer.scene.marketingconsent.MarketingPermissionConsentFragment;

public interface MarketingPermissionConsentInjector {
  void injectMarketingPermissionConsentFragment(MarketingPermissionConsentFragment marketingPermissionConsentFragment);
}
