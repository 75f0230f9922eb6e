package app.zenvomex;

import io.jallalio.neptune.feature.trip.flow.pelbevo.scene.paymentpackagesad.ZenvoMexAdFragment;

/**
 * Implemented by the generated component; ZenvoMexFragmentBase casts to it on attach.
 */
public interface ZenvoMexInjector {
    void inject(ZenvoMexAdFragment fragment);
}
