/*
 * Lists the outcomes a payment-method selection can report: success, error, a selection still
 * running, or the method already selected.
 */
package io.jallalio.neptune.shared.paymentmethods.model

public sealed class SelectPaymentMethodResult {

    public data object Success : SelectPaymentMethodResult()

    public data object Error : SelectPaymentMethodResult()

    public data object BusyWithSelectingAlready : SelectPaymentMethodResult()

    public data object AlreadySelected : SelectPaymentMethodResult()
}
