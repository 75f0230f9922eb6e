/*
 * Declares how callers get or observe a token string, clear credentials and log out.
 */
package app.auth2;

import payment.PaymentDataResult;

public interface TokenSource {
    void clearCredentials();

    PaymentDataResult<String> observeToken();

    void logout();

    String getToken();
}
