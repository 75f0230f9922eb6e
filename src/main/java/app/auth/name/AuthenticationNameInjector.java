/*
 * Injection entry point that fills in a name fragment's dependencies.
 */
package app.auth.name;

import io.jallalio.neptune.feature.authentication.scene.name.AuthenticationNameFragment;

public interface AuthenticationNameInjector {
	void inject(AuthenticationNameFragment fragment);
}
