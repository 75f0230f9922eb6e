package app.payment7;

import io.jallalio.neptune.feature.payment.data.scene.addpaymentmethod.AddPaymentMethodFragment;

// Injects the dependencies of an AddPaymentMethodFragment.
public interface AddPaymentMethodInjector {
    /**
     * Called at most once per fragment instance, from AddPaymentMethodFragmentBase.onAttach.
     */
    void injectAddPaymentMethodFragment(AddPaymentMethodFragment fragment);
}
