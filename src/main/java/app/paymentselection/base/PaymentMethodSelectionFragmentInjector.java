/*
 * Contract for injecting dependencies into a PaymentMethodSelectionFragment instance.
 */
package app.paymentselection.base;

import io.jallalio.neptune.shared.payment.method.selection.scene.paymentmethodselection.PaymentMethodSelectionFragment;

public interface PaymentMethodSelectionFragmentInjector {
    void injectFragment(PaymentMethodSelectionFragment fragment);
}
