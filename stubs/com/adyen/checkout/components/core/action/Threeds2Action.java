// Stand-in for Adyen Checkout's Threeds2Action (not served): a 3-D Secure 2 step with its token.
package com.adyen.checkout.components.core.action;

public class Threeds2Action extends Action {
    public static final String ACTION_TYPE = "threeDS2";
    private final String token;
    private final String subtype;

    public Threeds2Action(String paymentData, String paymentMethodType, String token, String subtype) {
        super(ACTION_TYPE, paymentData, paymentMethodType);
        this.token = token;
        this.subtype = subtype;
    }

    public String getToken() {
        return token;
    }

    public String getSubtype() {
        return subtype;
    }
}
