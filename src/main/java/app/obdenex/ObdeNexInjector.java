package app.obdenex;

import io.jallalio.neptune.feature.customer.scene.disabilitystatusapplication.ObdeNexApplicationFragment;

/**
 * HiltObdeNexFragment casts its generated component to this type, so that component must
 * implement it.
 */
public interface ObdeNexInjector {
    void injectObdeNexFragment(ObdeNexApplicationFragment obdeNexApplicationFragment);
}
