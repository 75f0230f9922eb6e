/*
 * Component whose inject receives the attaching fragment, cast to LegalFragment.
 */
package app.legal.listeners;

import io.jallalio.neptune.feature.legal.scene.legal.LegalFragment;

public interface LegalComponent {
  void inject(LegalFragment fragment);
}
