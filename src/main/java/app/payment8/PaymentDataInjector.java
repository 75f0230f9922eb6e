/*
 * PaymentDataFragment injection contract that HiltPaymentDataFragment casts its generated
 * component to.
 */
package app.payment8;

import io.jallalio.neptune.feature.payment.data.scene.paymentdata.PaymentDataFragment;

public interface PaymentDataInjector {
    void injectPaymentDataFragment(PaymentDataFragment paymentDataFragment);
}
