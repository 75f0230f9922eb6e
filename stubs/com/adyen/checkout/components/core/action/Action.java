// Stand-in for Adyen Checkout's Action (not served): a step the payment service asks the app to
// take (a redirect or 3-D Secure), with the payment data to send back afterwards.
package com.adyen.checkout.components.core.action;

public abstract class Action {
    private String type;
    private String paymentData;
    private String paymentMethodType;

    protected Action() {
    }

    protected Action(String type, String paymentData, String paymentMethodType) {
        this.type = type;
        this.paymentData = paymentData;
        this.paymentMethodType = paymentMethodType;
    }

    public String getType() {
        return type;
    }

    public String getPaymentData() {
        return paymentData;
    }

    public String getPaymentMethodType() {
        return paymentMethodType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPaymentData(String paymentData) {
        this.paymentData = paymentData;
    }

    public void setPaymentMethodType(String paymentMethodType) {
        this.paymentMethodType = paymentMethodType;
    }
}
