/*
 * Hook on the fragment's component that BaseInjectableFragment casts to and calls to inject the
 * fragment.
 */
package app.auth.phoneverification;

import io.jallalio.neptune.feature.authentication.scene.phoneverification.AuthenticationPhoneVerificationFragment;

public interface PhoneVerificationEntryPoint {
    void inject(AuthenticationPhoneVerificationFragment fragment);

}
