package app.quavelor.entrypoint;

import io.jallalio.neptune.feature.trip.flow.quavelor.scene.entrypoint.QuaveLorEntryPointFragment;

/**
 * BaseQuaveLorFragment casts its generated component to this type before injecting the entry
 * point fragment.
 */
public interface QuaveLorComponent {
  void inject(QuaveLorEntryPointFragment fragment);
}
