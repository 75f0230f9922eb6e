package app.legal.di;

import io.jallalio.neptune.feature.legal.scene.softwareLicenses.SoftwareLicensesFragment;

/**
 * Injects the members of a {@link SoftwareLicensesFragment}.
 */
public interface SoftwareLicensesInjector {
  /**
   * Called at most once per fragment instance, from onAttach behind the injected flag.
   */
  void inject(SoftwareLicensesFragment fragment);
}
