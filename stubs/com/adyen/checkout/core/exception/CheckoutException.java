// Stand-in for Adyen Checkout's CheckoutException (Adyen's Android SDK at the version this app
// uses is not served on Maven Central): the error every Adyen component reports.
package com.adyen.checkout.core.exception;

public class CheckoutException extends RuntimeException {
    public CheckoutException(String message) {
        super(message);
    }

    public CheckoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
