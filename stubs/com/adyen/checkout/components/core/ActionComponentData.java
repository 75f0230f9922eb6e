// Stand-in for Adyen Checkout's ActionComponentData (not served): what an action component hands
// back after a redirect or 3-D Secure step, the payment data and the details to verify.
package com.adyen.checkout.components.core;

import org.json.JSONObject;

public final class ActionComponentData {
    private final String paymentData;
    private final JSONObject details;

    public ActionComponentData(String paymentData, JSONObject details) {
        this.paymentData = paymentData;
        this.details = details;
    }

    public String getPaymentData() {
        return paymentData;
    }

    public JSONObject getDetails() {
        return details;
    }
}
