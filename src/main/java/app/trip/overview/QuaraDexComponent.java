package app.trip.overview;

import io.jallalio.neptune.feature.trip.flow.overview.scene.quaradex.QuaraDexFragment;

/**
 * BaseQuaraDexFragment casts its generated component to this type to inject
 * QuaraDexFragment.
 */
public interface QuaraDexComponent {

  void inject(QuaraDexFragment fragment);
}
