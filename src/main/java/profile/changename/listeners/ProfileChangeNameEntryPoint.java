package profile.changename.listeners;

import io.jallalio.neptune.feature.customer.scene.changename.ProfileChangeNameFragment;

/**
 * The injection target the change-name base fragment requests during attach.
 */
public interface ProfileChangeNameEntryPoint {

    void inject(ProfileChangeNameFragment fragment);
}
