/*
 * Component entry point that injects dependencies into an AccountAndPrivacyFragment.
 */
package app.customer.privacy;

import io.jallalio.neptune.feature.customer.scene.accountprivacy.AccountAndPrivacyFragment;

public interface AccountAndPrivacyInjector
{
    void inject( AccountAndPrivacyFragment fragment );
}
