package app.bottomsheet;

import io.jallalio.neptune.feature.payment.packages.scene.packagepurchase.PackagePurchaseDialogFragment;

/**
 * Injects the package purchase dialog fragment.
 */
public interface PackagePurchaseInjector {
    /**
     * Called once per fragment from the Hilt base's onAttach, which is guarded by its injected
     * flag.
     */
    void inject(PackagePurchaseDialogFragment fragment);
}
