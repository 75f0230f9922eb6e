/*
 * Interface that BasePhoneNumberFragment casts its component to, passing itself as the
 * AuthenticationPhoneNumberFragment to inject.
 */
package app.injection.fragments;

import io.jallalio.neptune.feature.authentication.scene.phonenumber.AuthenticationPhoneNumberFragment;

public interface PhoneNumberFragmentInjector {
    void inject(AuthenticationPhoneNumberFragment instance);
}
