/*
 * Declares the no-argument injection call that the payment component exposes.
 */
package app.payment.initiation;

public interface PaymentInitiationInjector {
    void inject();
}
