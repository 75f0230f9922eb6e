/*
 * Injection entry point whose single method fills the dependencies of an
 * AuthenticationEmailVerificationFragment.
 */
package injection;

import io.jallalio.neptune.feature.authentication.scene.emailverification.AuthenticationEmailVerificationFragment;

public interface EmailVerificationInjector {

    void injectFragment(AuthenticationEmailVerificationFragment authenticationEmailVerificationFragment);
}
