// Stand-in for Adyen Checkout's RedirectAction (not served): send the shopper to a URL (PayPal,
// bank pages) and come back through the app's return URL.
package com.adyen.checkout.components.core.action;

public class RedirectAction extends Action {
    public static final String ACTION_TYPE = "redirect";
    private String url;
    private String method;

    public RedirectAction() {
    }

    public RedirectAction(String paymentData, String paymentMethodType, String url, String method) {
        super(ACTION_TYPE, paymentData, paymentMethodType);
        this.url = url;
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
