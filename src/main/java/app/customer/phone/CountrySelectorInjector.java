/*
 * Declares how the fragment component injects a CountrySelectorFragment.
 */
package app.customer.phone;

import io.jallalio.neptune.shared.customer.phone.number.scene.CountrySelectorFragment;

public interface CountrySelectorInjector {
    void inject(CountrySelectorFragment countrySelectorFragment);
}
