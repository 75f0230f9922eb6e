// Stand-in for Google Pay's PaymentsClient (play-services-wallet, not served): a device without
// Google Pay. isReadyToPay answers false and loadPaymentData fails as cancelled, so nothing is
// ever paid, unless a test calls setReadyToPay / setPaymentData itself.
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    /** Status code Google Pay reports when the payment sheet is dismissed. */
    public static final int CANCELED = 16;

    private static boolean readyToPay = false;
    private static PaymentData paymentData = null;

    private final int environment;

    PaymentsClient(int environment) {
        this.environment = environment;
    }

    public int getEnvironment() {
        return environment;
    }

    /** For tests: whether this device answers that Google Pay can be used. */
    public static void setReadyToPay(boolean ready) {
        readyToPay = ready;
    }

    /** For tests: the payment data the next loadPaymentData returns (null: the sheet is cancelled). */
    public static void setPaymentData(PaymentData data) {
        paymentData = data;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(readyToPay);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        if (paymentData == null) return Tasks.forException(new ApiException(CANCELED, "Google Pay is not available on this device"));
        return Tasks.forResult(paymentData);
    }
}
