/*
 * VallaVanComponentFragment casts its generated component to this and calls inject once, on first
 * attach.
 */
package app.vallavan.hilt;

import io.jallalio.neptune.feature.vallavan.scene.vallavan.VallaVanFragment;

public interface VallaVanInjector {
    void inject(VallaVanFragment vallaVanFragment);
}
