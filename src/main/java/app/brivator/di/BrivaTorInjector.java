package app.brivator.di;

import io.jallalio.neptune.feature.customer.scene.brivator.BrivaTorFragment;

/**
 * Injects the members of a {@link BrivaTorFragment}.
 */
public interface BrivaTorInjector {
  /**
   * Called at most once per fragment instance, from onAttach behind the injected flag.
   */
  void inject(BrivaTorFragment fragment);
}
