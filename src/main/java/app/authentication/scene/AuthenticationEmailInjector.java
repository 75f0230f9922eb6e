/*
 * The fragment's component is cast to this so it can inject AuthenticationEmailFragment.
 */
package app.authentication.scene;

import io.jallalio.neptune.feature.authentication.scene.email.AuthenticationEmailFragment;

public interface AuthenticationEmailInjector {
  void injectAuthenticationEmailFragment(AuthenticationEmailFragment authenticationEmailFragment);
}
