/*
 * Declares the injection call HiltProfileHomeFragment makes with itself on first attach.
 */
package app.profile2;

import io.jallalio.neptune.feature.customer.scene.home.ProfileHomeFragment;

public interface ProfileHomeInjector {
    void injectProfileHomeFragment(ProfileHomeFragment profileHomeFragment);
}
